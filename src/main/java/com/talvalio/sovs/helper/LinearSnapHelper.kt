/*
 * Builds a LinearSnapHelper whose fling target is the item next to the currently snapped view,
 * clamped to the adapter's range.
 */
package com.talvalio.sovs.helper

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

// Snaps at most one item away from the current one in the fling direction
fun getSnapHelper(): LinearSnapHelper {
    return object : LinearSnapHelper() {
        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager?,
            velocityX: Int,
            velocityY: Int
        ): Int {
            if (layoutManager == null) {
                throw NullPointerException()
            }
            val centerView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            val position = layoutManager.getPosition(centerView)
            var targetPosition = RecyclerView.NO_POSITION
            // Zero velocity counts as forward, and when both axes scroll the vertical result
            // replaces the horizontal one.
            if (layoutManager.canScrollHorizontally()) {
                targetPosition = if (velocityX < 0) {
                    position - 1
                } else {
                    position + 1
                }
            }
            if (layoutManager.canScrollVertically()) {
                targetPosition = if (velocityY < 0) {
                    position - 1
                } else {
                    position + 1
                }
            }
            // Clamps into 0..itemCount-1: at position 4 of 5, a forward fling gives 5, which is
            // clamped to 4; a NO_POSITION of -1 that was never replaced becomes 0.
            val firstItem = 0
            val lastItem = layoutManager.itemCount - 1
            return Math.min(lastItem, Math.max(targetPosition, firstItem))
        }
    }
}
