package com.talvalio.sovs.widget

import android.view.MotionEvent

import kotlin.math.atan2

/**
 * Two-finger twist detector. While two fingers are down, every move reports angle: the turn in
 * degrees, within [-180, 180], of the line between the fingers since the previous move (or since
 * the second finger touched). A clockwise twist gives a negative angle.
 */
class RotationGestureDetector(private val mListener: OnRotationGestureListener?) {

    companion object {
        private const val INVALID_POINTER_ID = -1
    }

    interface OnRotationGestureListener {
        fun OnRotation(rotationDetector: RotationGestureDetector)
    }

    private var mPointerId1 = INVALID_POINTER_ID
    private var mPointerId2 = INVALID_POINTER_ID

    // Direction of the line from the first to the second finger at the last report, in radians.
    private var mStartLineAngle = 0.0

    var angle = 0f
        private set

    fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mPointerId1 = event.getPointerId(event.actionIndex)
                mPointerId2 = INVALID_POINTER_ID
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                // A third finger does not restart the twist.
                if (mPointerId1 != INVALID_POINTER_ID && mPointerId2 == INVALID_POINTER_ID) {
                    mPointerId2 = event.getPointerId(event.actionIndex)
                    mStartLineAngle = lineAngle(event) ?: 0.0
                    angle = 0f
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mPointerId1 != INVALID_POINTER_ID && mPointerId2 != INVALID_POINTER_ID) {
                    val currentLineAngle = lineAngle(event)
                    if (currentLineAngle != null) {
                        var degrees = (Math.toDegrees(mStartLineAngle - currentLineAngle) % 360).toFloat()
                        if (degrees < -180f) degrees += 360f
                        if (degrees > 180f) degrees -= 360f
                        angle = degrees
                        mStartLineAngle = currentLineAngle
                        mListener?.OnRotation(this)
                    }
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerId = event.getPointerId(event.actionIndex)
                if (pointerId == mPointerId1 || pointerId == mPointerId2) {
                    // The finger still down becomes the first one, so a new second finger starts a
                    // new twist.
                    if (pointerId == mPointerId1) {
                        mPointerId1 = mPointerId2
                    }
                    mPointerId2 = INVALID_POINTER_ID
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mPointerId1 = INVALID_POINTER_ID
                mPointerId2 = INVALID_POINTER_ID
            }
        }
        return true
    }

    /**
     * Null when either tracked finger is missing from the event.
     */
    private fun lineAngle(event: MotionEvent): Double? {
        val index1 = event.findPointerIndex(mPointerId1)
        val index2 = event.findPointerIndex(mPointerId2)
        if (index1 < 0 || index2 < 0) return null
        return atan2(
            (event.getY(index2) - event.getY(index1)).toDouble(),
            (event.getX(index2) - event.getX(index1)).toDouble()
        )
    }
}
