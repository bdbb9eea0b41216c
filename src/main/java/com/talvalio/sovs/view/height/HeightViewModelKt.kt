/*
 * Data-binding adapters that push the height list and selection changes into a RecyclerView; both
 * do nothing until an adapter is attached.
 */
@file:JvmName("HeightViewModelKt")

package com.talvalio.sovs.view.height

import androidx.databinding.BindingAdapter
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

@BindingAdapter("app:heightItem")
fun setHeightItem(recyclerView: RecyclerView, items : ObservableArrayList<HeightItem>) {
    val adapter = recyclerView.adapter
    if (adapter != null) {
        (adapter as HeightAdapter).items = items.toList()
        adapter.notifyDataSetChanged()
    }
}

@BindingAdapter("app:selectedIndex")
fun setSelectedIndex(recyclerView: RecyclerView, selectedIndex: MutableLiveData<Int>) {
    val adapter = recyclerView.adapter
    if (adapter != null) {
        // The selectedIndex value itself is unused, and any change just makes every row rebind and
        // re-check its selection.
        adapter.notifyDataSetChanged()
    }
}
