/*
 * Slides a filter label sideways by setting its x position from each animation frame's value.
 */
package com.talvalio.sovs.view.camera

import android.animation.ValueAnimator
import android.widget.TextView

internal class AnimFilterTextViewUpdateListener(
    private val animTranslateDuration: Long,
    private val filterTextView: TextView
): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // Throws at runtime unless the animator produces Float values.
        filterTextView.x = animator.animatedValue as Float
    }
}
