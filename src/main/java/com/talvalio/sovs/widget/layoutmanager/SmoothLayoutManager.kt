/*
 * Smooth-scrolls a linear list, vertical by default, so that the target item's center ends up on
 * the container's center, at a speed set by MILLISECONDS_PER_INCH. Each call to
 * smoothScrollToPosition builds a new scroller. That scroller takes its direction from this
 * manager, and its speed and final offset from the overrides below.
 */
package com.talvalio.sovs.widget.layoutmanager

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SmoothLayoutManager(private val mContext: Context, val MILLISECONDS_PER_INCH: Float = 100f) :
    LinearLayoutManager(mContext) {

    companion object {
        private val TAG = SmoothLayoutManager::class.java.simpleName
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(mContext) {

            //This controls the direction in which smoothScroll looks
            //for your view
            override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                return this@SmoothLayoutManager
                    .computeScrollVectorForPosition(targetPosition)
            }

            // This is milliseconds per pixel: the default 100 at 480 dpi gives about 0.21 ms per
            // pixel, and a larger value scrolls more slowly.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // For a box 0 to 1000 and a view 1200 to 1400, this gives 500 − 1300 = −800, which
                // moves the view up by 800 px; snapPreference is not used.
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
                //This  will scroll the item so that its center aligns with the container center
            }

        }

        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

}
