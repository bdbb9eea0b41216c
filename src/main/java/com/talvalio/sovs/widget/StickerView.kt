/*
 * A draggable image overlay for the camera screen that the user can move with one finger, pinch to
 * scale, twist to rotate and double-tap to mirror. Every touch event goes through onTouchEvent,
 * which feeds both gesture detectors first; they call back into OnRotation and onScale, while
 * dragging and double-tap are handled in the same event pass. Boolean flags such as isFlipping,
 * isCanMove, isCanFlip and isCanRotating gate each gesture, and RxJava timers re-enable them after
 * short delays. resetVariables positions the view using CameraFragment's static sizes, and setItem
 * loads the image with Glide. The geometry helpers at the end work out the corners of the rotated
 * square from currentLength and test it against another view's screen bounds.
 */
package com.talvalio.sovs.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.talvalio.sovs.R
import com.talvalio.sovs.data.SilhouetteItem
import com.talvalio.sovs.view.camera.CameraFragment
import com.talvalio.sovs.view.camera.CameraRatio

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

class StickerView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null
) : ImageView(mContext, attrs), RotationGestureDetector.OnRotationGestureListener,
    ScaleGestureDetector.OnScaleGestureListener {

    private val mScaleGestureDetector = ScaleGestureDetector(context, this)
    private val mRotationGestureDetector = RotationGestureDetector(this)
    /**
     * Non-null only while the lockout timer started on ACTION_UP is pending, so a second lift
     * during that time does not start another timer.
     */
    private var preventMoveDisposable: Disposable? = null
    /**
     * Non-null during the 500 ms hold after a snap to zero; OnRotation only tries to snap again
     * once it is cleared.
     */
    private var vibrateDisposable: Disposable? = null
    private var isScaling: Boolean = false

    /**
     * True from the start of the flip animation until it ends; onTouchEvent ignores every event
     * during that time.
     */
    private var isFlipping = false

    private var isCanMove = true

    private var isCanFlip = true
    /**
     * Tracks whether the view is currently mirrored; OnRotation reads it to reverse the turning
     * direction, because a negative scaleX mirrors the gesture.
     */
    private var isFlip: Boolean = false
    /**
     * Time in milliseconds of the last single-pointer ACTION_DOWN. It starts at 0, so the very
     * first tap can never count as a double tap.
     */
    private var doubleTapTime: Long = 0
    private var flipDisposable: Disposable? = null

    private var beforeRotation = 0f
    private var isCanRotating = true

    /**
     * Re-armed only once rotation moves at least 10° away from zero, so each approach to zero
     * gives at most one vibration.
     */
    private var isCanVibrate = true

    private var currentScale = 0f

    /**
     * Side length in pixels used by the corner geometry: 70% of the screen width after
     * resetVariables, and width × scale after onScale.
     */
    var currentLength: Int = 0

    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mBoundView : View

    /**
     * Resets rotation, scale and mirroring, then sizes and places the view. For example, with a
     * screen width of 1080, currentLength becomes 756 and the later x offset becomes 162.
     */
    fun resetVariables(currentRatio: CameraRatio) {
        currentLength = width
        currentScale = 1f
        rotation = 0f
        scaleX = 1f
        scaleY = 1f
        isFlip = false
        currentLength = (CameraFragment.mScreenWidth * 0.7f).roundToInt()
        val defaultPaddingStart = CameraFragment.mScreenWidth * 0.15f
        val stickerLayoutParams = FrameLayout.LayoutParams(
            CameraFragment.mStickerDefaultWidth.toInt(),
            CameraFragment.mStickerDefaultHeight.toInt()
        )
        stickerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = stickerLayoutParams

        // On the first call the view is placed at x = 0; every later call indents it by 15% of the
        // screen width.
        if (isFirstSetting) {
            x = 0f
            isFirstSetting = false
        } else {
            x = defaultPaddingStart
        }

        // Keep the sticker above the hidden bottom area in the 1:1 ratio
        y = CameraFragment.mCameraViewHeight - CameraFragment.mStickerDefaultHeight - if (currentRatio == CameraRatio.RATIO11) CameraFragment.mBottomHideViewHeight.toFloat() else 0f

    }

    /**
     * Offset from the finger's raw position to the view's position at ACTION_DOWN, so a drag keeps
     * the grab point under the finger.
     */
    private var dX = 0f
    private var dY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isFlipping) return false

        // Both detectors see every event before the drag logic runs, so rotation and scaling
        // happen together with moving. A null event throws here.
        mRotationGestureDetector.onTouchEvent(event!!)
        mScaleGestureDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (event.pointerCount == 1) {
                    dX = x - event.rawX
                    dY = y - event.rawY
                    // A second tap within 300 ms flips the sticker
                    if (System.currentTimeMillis() - doubleTapTime <= 300) {
                        if (isCanFlip) {
                            flip()
                            isCanFlip = false
                        }
                        flipDisposable = Single.timer(200, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { _ ->
                                isCanFlip = true
                            }
                    }
                    // Updated after the check, so each tap is measured against the previous one.
                    // Taps at 1000 and 1250 ms differ by 250, which is within 300, so the second
                    // tap flips.
                    doubleTapTime = System.currentTimeMillis()
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting one of two fingers stops dragging. The remaining finger would otherwise
                // use dX and dY recorded for the first pointer; moving resumes only through the
                // ACTION_UP timer.
                isCanMove = false
            }

            MotionEvent.ACTION_MOVE -> {
                if (isCanMove) {
                    // A zero-duration animation moves the view at once. Example: x is 100 and rawX
                    // is 300, so dX is -200; a finger at 350 then places the view at x = 150.
                    animate()
                        .x(event.rawX + dX)
                        .y(event.rawY + dY)
                        .setDuration(0)
                        .start()
                }
            }

            MotionEvent.ACTION_UP -> {
                // Block moving for a short while so the sticker doesn't jump after a gesture
                if (preventMoveDisposable == null) {
                    isCanMove = false
                    preventMoveDisposable = Single.timer(200, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { _ ->
                            isCanMove = true
                            preventMoveDisposable?.dispose()
                            preventMoveDisposable = null
                        }
                }
            }
        }
        return true
    }

    /**
     * Animates scaleX to its own negative, so the view mirrors while keeping its size; for
     * example, 1.5 becomes -1.5.
     */
    private fun flip() {
        if (isFlipping) return

        isFlipping = true
        val animDuration: Long = resources.getInteger(R.integer.flip_full).toLong()
        val animator = ObjectAnimator.ofFloat(this, "scaleX", scaleX, -scaleX)
        animator.duration = animDuration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // The flag changes only when the animation ends, so rotation keeps its old
                // direction until the mirror is complete.
                isFlip = !isFlip
                isFlipping = false
            }
        })
        animator.start()
    }

    /**
     * Applies a third of the detector's angle to make turning less sensitive. For example, an
     * angle of 9 gives -3° when not mirrored and +3° when mirrored.
     */
    override fun OnRotation(rotationDetector: RotationGestureDetector) {
        if (isCanRotating) {
            beforeRotation = rotation
            if (!isFlip) {
                rotation -= (rotationDetector.angle / 3)
            } else {
                rotation += (rotationDetector.angle / 3)
            }
            // Kotlin's % keeps the sign of the dividend, so -370 becomes -10.
            if (abs(rotation) >= 360) {
                rotation %= 360
            }

            if (abs(rotation) >= 10) {
                isCanVibrate = true
            }

            // Snap to 0 degrees with a short vibration when rotating slowly near it
            if (vibrateDisposable == null) {
                // Snaps only when the angle is within ±2.5°, not already at about zero, and the
                // last step was 0.5° or less. For example, going from 2.6 to 2.3 is a step of 0.3,
                // so the view snaps to 0.
                if ((rotation in -2.5f..2.5f &&
                            rotation !in -0.01f..0.01f) &&
                    abs(rotation - beforeRotation) <= 0.5f
                ) {
                    // Blocks further rotation so the snap holds until the timer below clears the
                    // flag.
                    isCanRotating = false
                    if (isCanVibrate) {
                        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(30, 50))
                        } else {
                            vibrator.vibrate(30)
                        }
                        isCanVibrate = false
                    }
                    rotation = 0f
                    // With no observeOn, this callback runs on RxJava's computation scheduler
                    // instead of the main thread.
                    vibrateDisposable = Single.timer(500, TimeUnit.MILLISECONDS)
                        .subscribe { _ ->
                            vibrateDisposable?.dispose()
                            vibrateDisposable = null
                            isCanRotating = true
                        }
                }
            }
        }
    }

    /**
     * Returning true lets the detector go on to deliver onScale calls.
     */
    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        return true
    }

    /**
     * Dampens the pinch with a square root: a factor of 1.21 becomes 1.1. Factors whose root falls
     * within 0.98–1.02, such as 1.03, are ignored; returning false makes the detector keep adding
     * movement from the previous span.
     */
    override fun onScale(detector: ScaleGestureDetector?): Boolean {
        try {
            if (!isScaling) {
                isScaling = true
                val scaleFactor = sqrt(detector?.scaleFactor ?: 1f)
                if (scaleFactor in 0.98f..1.02f) {
                    isScaling = false
                    return false
                }

                // Limits scaleX to ±2 while keeping its sign, so a mirrored view stays mirrored.
                // scaleY is only capped at the top.
                val flipCoefficient = scaleX * scaleFactor
                when {
                    flipCoefficient < -2 -> scaleX = -2f
                    flipCoefficient > 2 -> scaleX = 2f
                    else -> scaleX *= scaleFactor
                }
                scaleY *= scaleFactor
                scaleY = scaleY.coerceAtMost(2f)
                currentScale = scaleY
                // For example, a width of 400 and a scale of 1.5 give a currentLength of 600.
                currentLength = (width * currentScale).roundToInt()
                isScaling = false
                return true
            }
        } catch (error: IllegalArgumentException) {
            Log.e(TAG, error.message)
        }
        return false
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {

    }

    fun setItem(item: SilhouetteItem) {
        // The first item of each silhouette list stands for "none"
        val isNoneItem =
            SilhouetteItem.silhouetteArrays.any {
                it[0] == item
            }

        // The view is hidden but still gets a placeholder drawable, so a later call that makes it
        // visible starts from a known image.
        if (isNoneItem) {
            visibility = View.GONE
            Glide
                .with(this)
                .load(R.drawable.none)
                .into(this)
        } else {
            visibility = View.VISIBLE
            Glide
                .with(this)
                .load(item.resId)
                .into(this)
        }

        // Only asks the JVM to collect garbage; the runtime may ignore the request.
        System.gc()
    }

    /**
     * Builds this view's box from the given corner and its rotated opposite corner, gets the other
     * view's on-screen bounds, and passes both, with the rotation and currentLength, to
     * Rect.isOverlapping.
     */
    private fun isOverlapping(x: Int, y: Int, otherView: View): Boolean {
        val pos = IntArray(2)
        otherView.getLocationOnScreen(pos)
        val firstRectBottom = getOppositeCoordinate(x, y, rotation)
        val rectFirstView = Rect(x, y, firstRectBottom[0], firstRectBottom[1])
        val rectSecondView =
            Rect(pos[0], pos[1], pos[0] + otherView.width, pos[1] + otherView.height)
        Log.e(TAG, "rectFirstView : $rectFirstView")
        Log.e(TAG, "rectSecondView : $rectSecondView")
        return Rect.isOverlapping(rectFirstView, rectSecondView, rotation, currentLength)
    }

    /**
     * Finds the corner diagonally opposite (x, y) on a square of side currentLength rotated by
     * degree. At 0° with side 100 and corner (10, 20), the result is (110, 120); at 90° it is
     * (-90, 120).
     */
    private fun getOppositeCoordinate(x: Int, y: Int, degree: Float): IntArray {
        val oppositeCoordinate = IntArray(2) { 0 }
        val length = currentLength

        val radian = Math.toRadians(degree.toDouble())
        val cosine = cos(radian)
        val sine = sin(radian)

        oppositeCoordinate[0] = (x + (length * (-sine + cosine))).toInt()
        oppositeCoordinate[1] = (y + (length * (sine + cosine))).toInt()
        return oppositeCoordinate
    }

    private data class Rect(private val x1: Int, private val y1: Int, private val x2: Int, private val y2: Int) {
        companion object {
            /**
             * Rebuilds the four corners of the rotated square and checks each side of the second
             * box. It returns false as soon as the first square's outermost corner lies entirely
             * beyond that side. Example at 0° with l = 100 from (0, 0): topRight is (100, 0), and
             * a second box starting at x1 = 150 gives false.
             */
            fun isOverlapping(first: Rect, second: Rect, degreeOfFirst: Float, l: Int): Boolean {
                val angleRadian = Math.toRadians(degreeOfFirst.toDouble())
                val cosVal = cos(angleRadian)
                val sinVal = sin(angleRadian)

                val topLeft = Pair(first.x1, first.y1)

                val topRight = Pair(
                    first.x1 + (l * cosVal),
                    first.y1 + (l * sinVal)
                )

                val bottomRight = Pair(
                    first.x2,
                    first.y2
                )

                val bottomLeft = Pair(
                    first.x1 - (l * sinVal),
                    first.y1 + (l * cosVal)
                )

                Log.e(TAG, "topLeft (${topLeft.first}, ${topLeft.second})")
                Log.e(TAG, "topRight (${topRight.first}, ${topRight.second})")
                Log.e(TAG, "bottomLeft (${bottomLeft.first}, ${bottomLeft.second})")
                Log.e(TAG, "bottomRight (${bottomRight.first}, ${bottomRight.second})")

                // The ranges are closed and tested in order, so exactly 90° takes the first
                // branch. Negative angles fall through to the last branch.
                if (degreeOfFirst in 0f..90f) {
                    if (topRight.first < second.x1) return false
                    if (bottomLeft.first > second.x2) return false
                    if (bottomRight.second < second.y1) return false
                    if (topLeft.second > second.y2) return false
                } else if (degreeOfFirst in 90f..180f) {
                    if (topLeft.first < second.x1) return false
                    if (bottomRight.first > second.x2) return false
                    if (topRight.second < second.y1) return false
                    if (bottomLeft.second > second.y2) return false
                } else if (degreeOfFirst in 180f..270f) {
                    if (topRight.first < second.x1) return false
                    if (bottomLeft.first > second.x2) return false
                    if (bottomRight.second < second.y1) return false
                    if (topLeft.second > second.y2) return false
                } else {
                    if (topRight.first < second.x1) return false
                    if (bottomLeft.first > second.x2) return false
                    if (bottomRight.second < second.y1) return false
                    if (topLeft.second > second.y2) return false
                }

                return true
            }
        }
    }

    companion object {
        private val TAG = StickerView::class.java.simpleName
    }

    /**
     * The property initializer runs when the view is constructed, so the first resetVariables call
     * always sees true.
     */
    private var isFirstSetting = true
}
