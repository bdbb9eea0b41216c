/*
 * Shows album items as a list of edit-picture rows, each bound through data binding. The adapter
 * reads whatever list is in items whenever the RecyclerView asks for the count or for a row. All
 * rows get the same two view models when they are created, and rebinding only swaps in the row's
 * item.
 */
package com.talvalio.sovs.view.album.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.talvalio.sovs.BR
import com.talvalio.sovs.databinding.ItemEditPictureBinding
import com.talvalio.sovs.view.album.AlbumItem
import com.talvalio.sovs.view.album.AlbumViewModel

class EditAdapter(
    val mEditViewModel: EditViewModel,
    val mAlbumViewModel: AlbumViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = emptyList<AlbumItem>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemEditPictureBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Both view models are shared by every row, so they are set once at creation rather than
        // on each bind.
        binding.albumVm = mAlbumViewModel
        binding.editVm = mEditViewModel
        return EditViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because onCreateViewHolder only ever returns an EditViewHolder.
        val itemHolder = holder as EditViewHolder
        itemHolder.bind(item)
        itemHolder.binding.notifyChange()
    }

    inner class EditViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Any) {
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    }
}
