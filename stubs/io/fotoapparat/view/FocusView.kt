// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs

/**
 * Turns touches into camera gestures: a horizontal fling goes to the swipe listener; a tap goes
 * to the listener's onSingleTapUp and, when that does not take it, becomes a focus request at
 * the tap and then onTapFocus.
 */
class FocusView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), FocalPointSelector {

    private var mSwipeListener: OnFocusViewListener? = null
    private var focalPointListener: ((FocalRequest) -> Unit)? = null

    /**
     * The shortest horizontal travel that counts as a swipe.
     */
    private val minSwipeDistance = SWIPE_DISTANCE_DP * resources.displayMetrics.density

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (mSwipeListener?.onSingleTapUp() == true) return true

            focalPointListener?.invoke(FocalRequest(PointF(e.x, e.y), Resolution(width, height)))
            mSwipeListener?.onTapFocus(e.x, e.y)
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            if (abs(dx) <= abs(dy) || abs(dx) < minSwipeDistance) return false

            if (dx < 0) mSwipeListener?.onSwipeLeft() else mSwipeListener?.onSwipeRight()
            return true
        }
    })

    fun setMSwipeListener(listener: OnFocusViewListener?) {
        mSwipeListener = listener
    }

    override fun setFocalPointListener(listener: (FocalRequest) -> Unit) {
        focalPointListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(event)
        return true
    }

    private companion object {
        const val SWIPE_DISTANCE_DP = 50f
    }
}
