/*
 * Shows the gallery list in a RecyclerView, binding each GalleryItem and the shared view model
 * into an inflated gallery row layout. Every row uses one holder type, so binding only sets the
 * item and the view model.
 */
package com.talvalio.sovs.view.album

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

import com.talvalio.sovs.BR
import com.talvalio.sovs.databinding.ItemGalleryBinding

class GalleryAdapter(val viewModel: ViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing this list does not refresh the view by itself; a RecyclerView notify call is still
     * needed.
     */
    var galleryItems: List<GalleryItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryViewHolder(
            ItemGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return galleryItems.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GalleryViewHolder).bind(galleryItems[position])
    }


    /**
     * Inner, so it can read the adapter's viewModel.
     */
    inner class GalleryViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {
            binding.setVariable(BR.vm, viewModel)
            binding.setVariable(BR.galleryItem, item)
            // Applies the bindings now, so a recycled row does not briefly show its previous item.
            binding.executePendingBindings()
        }
    }
}
