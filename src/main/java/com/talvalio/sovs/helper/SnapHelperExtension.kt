package com.talvalio.sovs.helper

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Attaches snapHelper and tells the listener the adapter position of the snapped view each time
 * it changes while scrolling (RecyclerView.NO_POSITION, -1, when no view is snapped).
 */
fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    addOnScrollListener(SnapOnScrollListener(snapHelper, onSnapPositionChangeListener))
}

class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener
) : RecyclerView.OnScrollListener() {

    private var snapPosition = RecyclerView.NO_POSITION

    // Also called with 0, 0 after a layout changes the visible items, so the first position is
    // reported without a scroll.
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager ?: return
        val position = snapHelper.findSnapView(layoutManager)?.let { layoutManager.getPosition(it) }
            ?: RecyclerView.NO_POSITION
        if (position != snapPosition) {
            snapPosition = position
            onSnapPositionChangeListener.onSnapPositionChange(position)
        }
    }
}
