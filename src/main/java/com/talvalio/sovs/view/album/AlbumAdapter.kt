/*
 * Feeds album items to a RecyclerView through data binding. Each row is an ItemAlbumBinding sized
 * from the display width and carrying the shared AlbumViewModel. Each bind loads the item's path
 * into the image with Glide and sets the item as the binding's albumItem variable. Assigning
 * albumItems triggers no notify call here, so the caller must refresh the adapter itself.
 */
package com.talvalio.sovs.view.album

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.talvalio.sovs.BR
import com.talvalio.sovs.databinding.ItemAlbumBinding
import com.talvalio.sovs.helper.getDP
import com.talvalio.sovs.helper.displaySize

class AlbumAdapter(val viewModel: AlbumViewModel) :
    RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    var albumItems: List<AlbumItem> = emptyList()

    inner class AlbumViewHolder constructor(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Any) {
            binding.setVariable(BR.albumItem, item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val binding = ItemAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)


        val displaySize = parent.context?.displaySize
        // Height is a third of the display width after subtracting four times getDP(10), using
        // integer division. If getDP(10) gave 30, a 1080-wide display would yield (1080 - 120) / 3
        // = 320.
        val itemHeight = (displaySize!!.x - parent.context.getDP(10) * 4) / 3
        // Every row gets this same fixed height, whatever the image's own size.
        binding.root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, itemHeight)

        binding.vm = viewModel
        return AlbumViewHolder(binding)
    }

    override fun getItemCount(): Int = albumItems.size

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        // Both the disk and memory caches are off, so each bind reloads the image from its path.
        Glide.with(holder.itemView)
            .asBitmap()
            .load(albumItems[position].path)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into((holder.binding as ItemAlbumBinding).imageViewAlbumItem)

        // transitionName exists from API 21. The position-based name gives each row a distinct
        // shared-element name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            (holder.binding as ItemAlbumBinding).imageViewAlbumItem.transitionName =
                "transition$position"
        }

        holder.bind(albumItems[position])
    }

    /**
     * Ids equal positions and only matter when stable ids are enabled on the adapter.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
