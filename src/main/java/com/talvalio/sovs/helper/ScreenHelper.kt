/*
 * Classifies a screen by the height, in dp, left below an area of width times 4/3: a negative
 * remainder gives NOTSUPPORTED, under MINIMUM_BOTTOM_HEIGHT_DP gives SHORT, otherwise STANDARD.
 */
package com.talvalio.sovs.helper

import android.util.DisplayMetrics
import android.util.Log

import com.talvalio.sovs.data.ScreenMode

object ScreenHelper {

    private val TAG = ScreenHelper::class.java.simpleName

    private var MINIMUM_BOTTOM_HEIGHT_DP = 150//dp

    fun selectScreenMode(displayMetrics: DisplayMetrics, width: Int, height: Int): ScreenMode {

        val density = displayMetrics.density
        val widthDP = width.div(density)
        val heightDP = height.div(density)
        // Example: 1080 x 2280 px at density 3 gives 360 x 760 dp, and 760 - 480 leaves 280 dp,
        // which is STANDARD.
        val bottomRemainDP = heightDP - (widthDP * 4 / 3)

        Log.e(TAG, "density : $density, widthDP : $widthDP, heightDP : $heightDP, bottomRemainDP : $bottomRemainDP")

        return when {
            bottomRemainDP < 0 -> ScreenMode.NOTSUPPORTED
            bottomRemainDP < MINIMUM_BOTTOM_HEIGHT_DP -> ScreenMode.SHORT
            else -> ScreenMode.STANDARD
        }
    }
}
