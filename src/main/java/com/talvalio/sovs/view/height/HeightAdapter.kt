/*
 * Shows height ranges in a list. Data binding links each row's layout to the shared view model and
 * to its own item. Assigning items does not call a notify method by itself.
 */
package com.talvalio.sovs.view.height

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.talvalio.sovs.BR
import com.talvalio.sovs.databinding.ItemHeightBinding

class HeightAdapter(val vm: ViewModel) :
    RecyclerView.Adapter<HeightAdapter.HeightViewHolder>() {

    var items: List<HeightItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeightViewHolder {
        return HeightViewHolder(
            ItemHeightBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: HeightViewHolder, position: Int) {
        holder.bind(items[position])
        // bind has already run pending bindings, so this second call normally finds nothing left
        // to apply.
        holder.binding.executePendingBindings()
    }

    inner class HeightViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Takes Any, so only the layout's item variable constrains what may be passed.
         */
        fun bind(item: Any) {
            binding.setVariable(BR.vm, vm)
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    }
}
