/*
 * Lists the filter choices from FilterItem.getItems() as rows sized from the camera screen's
 * bottom container height. onCreateViewHolder works out each row's height, width and top margin,
 * plus a square size for the row's first child, before any data is bound. onBindViewHolder only
 * passes the filter item to the layout. The shared EditViewModel is set once per created row.
 */
package com.talvalio.sovs.view.album.edit

import android.widget.LinearLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talvalio.sovs.BR
import com.talvalio.sovs.R
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.databinding.ItemFilterAlbumBinding
import com.talvalio.sovs.helper.getDPWithPixel
import com.talvalio.sovs.view.camera.CameraFragment
import kotlin.math.roundToInt

class EditFilterAdapter(private val mViewModel: EditViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = FilterItem.getItems()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemFilterAlbumBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        binding.vm = mViewModel
        // The filter row lives in half of the bottom container, so a 400 px container gives a band
        // of 200.
        val line =
            CameraFragment.mBottomContainerHeight / 2 // camera_container_bottom  >  seekbar_filter_intensity_container   >   rv_filter_list  >  line
        // Integer division truncates before the multiplication, so both 200 and 203 give 160,
        // leaving a fifth of the band for the top margin.
        var itemHeight = line / 5 * 4 // 썸넬 view 높이 결정
        //make thumbnail 1:1 ratio
        var itemWidth = (itemHeight - parent.context.resources.getDimension(R.dimen.filter_item_text_height)
                - parent.context.resources.getDimension(R.dimen.filter_item_text_top_margin)).roundToInt()
        val layoutParams = LinearLayout.LayoutParams(itemWidth, itemHeight)
        val dp = parent.context.getDPWithPixel(itemHeight)
        // When getDPWithPixel returns less than 65 for the row height, the fifth-of-band margin
        // becomes a fixed 5 px margin. The row then takes the rest of the band as its height, for
        // example 200 - 5 = 195, and its width is recomputed the same way.
        if (dp >= 65) {
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
            layoutParams.topMargin = line / 5
        } else {
            layoutParams.topMargin = 5
            itemHeight = line - layoutParams.topMargin
            itemWidth = (itemHeight - parent.context.resources.getDimension(R.dimen.filter_item_text_height)
                    - parent.context.resources.getDimension(R.dimen.filter_item_text_top_margin)).roundToInt()
            layoutParams.width = itemWidth
            layoutParams.height = itemHeight
        }
        //set the thumbnail size
        (binding.root as? ViewGroup)?.getChildAt(0)?.layoutParams =
            LinearLayout.LayoutParams(itemWidth, itemWidth)
        binding.root.layoutParams = layoutParams
        return FilterAlbumViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val itemHolder = holder as FilterAlbumViewHolder
        itemHolder.bind(item)
    }

    inner class FilterAlbumViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FilterItem) {
            binding.setVariable(BR.filterItem, item)
            binding.executePendingBindings()
        }
    }
}
