/*
 * Maps input in three pieces: a rise to 0.49 over [0, a], a slope of 0.01 in the middle, and a
 * rise from 0.51 to 1 over the last a.
 */
package com.talvalio.sovs.widget.interpolator

import android.view.animation.Interpolator

class FilterTextInterpolator(private var a: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return when (input) {
            in 0.0f..a -> 0.49F * (input) / a
            in a..1f-a ->    1 / 100f * (input) + 0.495f / 1f
            else -> 0.49F / (a) * (input - 1) + 1
        }
    }
}
