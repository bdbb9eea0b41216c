package com.talvalio.sovs.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import kotlin.math.abs

/**
 * Turns horizontal flings on a view into onSwipeLeft / onSwipeRight. Override the ones needed.
 */
open class OnSwipeTouchListener(context: Context) : View.OnTouchListener {

    companion object {
        // Minimum distance in pixels and speed in pixels per second for a fling to count as a swipe.
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    private val mGestureDetector = GestureDetector(context, GestureListener())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return mGestureDetector.onTouchEvent(event)
    }

    open fun onSwipeLeft() {}

    open fun onSwipeRight() {}

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        // Claiming the down event keeps the rest of the gesture coming, or no fling is ever seen.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // Only mostly-horizontal flings that are long and fast enough count.
            if (abs(diffX) > abs(diffY) && abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight()
                } else {
                    onSwipeLeft()
                }
                return true
            }
            return false
        }
    }
}
