/*
 * Shows camera items as either filter or silhouette rows, choosing the row kind from each item's
 * class. getItemViewType maps the item class to a type constant. onCreateViewHolder inflates the
 * matching data binding, gives it the view model when that is a CameraViewModel, and sizes the row
 * from CameraFragment.mBottomContainerHeight. onBindViewHolder then pushes the item into that
 * binding. The same class-to-type mapping appears in all three methods, so a new CameraItem kind
 * has to be added to each of them.
 */
package com.talvalio.sovs.view.camera

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.talvalio.sovs.BR
import com.talvalio.sovs.R
import com.talvalio.sovs.data.CameraItem
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.SilhouetteItem
import com.talvalio.sovs.databinding.ItemFilterBinding
import com.talvalio.sovs.databinding.ItemSilhouetteBinding
import com.talvalio.sovs.helper.getDP
import com.talvalio.sovs.helper.getDPWithPixel
import kotlin.math.roundToInt

class CameraAdapter(private val viewModel: ViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder; assigning a new list here does
     * not by itself redraw the rows.
     */
    var items : List<CameraItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = LayoutInflater.from(parent.context).run {
        val binding = when (viewType) {
            TYPE_FILTER -> { ItemFilterBinding.inflate(this, parent, false) }
            TYPE_SILHOUETTE -> { ItemSilhouetteBinding.inflate(this, parent, false) }
            else -> throw IllegalArgumentException("onCreateViewHolder")
        }

        // Only a CameraViewModel is set as the vm variable; with any other view model that layout
        // variable stays unset.
        if ( viewModel is CameraViewModel ) {
            binding.setVariable(BR.vm, viewModel)
        }

        // Rows fill half of the bottom container, and integer division truncates: a height of 401
        // gives parentHeight 200, unit 40 and size 160.
        val parentHeight = CameraFragment.mBottomContainerHeight / 2
        val unit = (parentHeight / 5)
        val size = unit * 4

        val sizeDP = parent.context.getDPWithPixel(size)
        binding.root.run {
            layoutParams = when (viewType) {
                TYPE_FILTER -> {
                    val textViewHeight =
                        parent.context.resources.getDimension(R.dimen.filter_item_text_height)
                    val textViewTopMargin =
                        parent.context.resources.getDimension(R.dimen.filter_item_text_top_margin)
                    // The width leaves room for the caption under the image. With size 160, text
                    // height 30 and text margin 10, the width is 120 while the height stays 160.
                    var w = (size - textViewHeight - textViewTopMargin).roundToInt()
                    var h = size
                    LinearLayout.LayoutParams(w, h).run {

                        // When the value returned for size is under 65, the row falls back to a
                        // 5-pixel top margin and a height of parentHeight minus 5, so it still
                        // fits the half-height strip.
                        if (sizeDP >= 65) {
                            this.topMargin = unit
                        } else {
                            // 65dp 미만이면 위쪽 마진을 5로 두고 크기를 다시 계산한다.
                            val padding = 5
                            this.topMargin = padding

                            // 가로, 세로의 값을 설정
                            h = parentHeight - padding
                            w = (h - textViewHeight - textViewTopMargin).roundToInt()

                            Log.e(TAG, "width : $w height : $h textViewHeight : $textViewHeight")

                            this.width = w
                            this.height = h
                        }
                        (binding.root as? ViewGroup)?.getChildAt(0)?.layoutParams =
                            LinearLayout.LayoutParams(w, w)
                        // The first child has already been given a square w-by-w size from the
                        // final width before these params are returned as the root's layout.
                        this
                    }
                }
                TYPE_SILHOUETTE -> {
                    FrameLayout.LayoutParams(size, size).run {

                        if (sizeDP >= 65) {
                            // With parentHeight 200 and size 160 the margin is 40, which puts the
                            // square at the bottom of the strip. This equals unit only when
                            // parentHeight is a multiple of 5; 203 gives 43 against a unit of 40.
                            this.topMargin = parentHeight - size
                        } else {
                            // 65dp 미만이면 위쪽 마진을 5로 두고 크기를 다시 계산한다.
                            val padding = 5
                            this.topMargin = padding

                            // 가로, 세로의 값을 설정
                            this.width = parentHeight - padding
                            this.height = parentHeight - padding
                        }

                        this.leftMargin = parent.context.getDP(3)
                        this.rightMargin = parent.context.getDP(3)

                        this
                    }
                }
                else -> throw IllegalStateException("onCreateViewHolder in $TAG")
            }
        }

        // The holder class must follow the same viewType so that the casts in onBindViewHolder
        // succeed.
        when (viewType) {
            TYPE_FILTER -> { FilterViewHolder(binding) }
            TYPE_SILHOUETTE -> { SilhouetteViewHolder(binding) }
            else -> throw IllegalArgumentException("onCreateViewHolder")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The casts assume getItemViewType already matched this item's class to its holder; any
        // other CameraItem kind would have failed there first.
        val item = items[position]
        when (item) {
            is FilterItem -> {
                (holder as FilterViewHolder).bind(item)
            }
            is SilhouetteItem -> {
                (holder as SilhouetteViewHolder).bind(item)
            }
            else -> Unit
        }
    }

    override fun getItemViewType(position: Int) : Int {
        return when (items[position]) {
            is FilterItem -> { TYPE_FILTER }
            is SilhouetteItem -> { TYPE_SILHOUETTE }
            else -> throw IllegalArgumentException("getItemViewType")
        }
    }

    override fun getItemCount() = items.size

    inner class FilterViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * executePendingBindings applies the new item at once rather than on the next frame, so a
         * recycled row does not briefly show its previous item.
         */
        fun bind(item: Any) {
            binding.setVariable(BR.filterItem, item)

            binding.executePendingBindings()
        }
    }

    inner class SilhouetteViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Any) {
            binding.setVariable(BR.silhouetteItem, item)

            binding.executePendingBindings()
        }
    }

    companion object {
        private val TAG = CameraAdapter::class.java.simpleName

        const val TYPE_FILTER = 0
        const val TYPE_SILHOUETTE = 1
    }
}
