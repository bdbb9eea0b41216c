/*
 * Hides a flash overlay once its animation ends, setting it to GONE so it takes no layout space
 * and gets no touches.
 */
package com.talvalio.sovs.view.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

class FlashAnimatorListener(
    private val fadeOutDuration: Long,
    private val view: FrameLayout
): AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        view.visibility = View.GONE
    }
}
