/*
 * Reports whether a RecyclerView is scrolled fully to its left edge, to its right edge, or
 * neither, and logs the scroll metrics on each call.
 */
package com.talvalio.sovs.helper

import android.util.Log
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.getCurrentSide() : RecyclerViewSide {
    val horizontalScrollRange = this.computeHorizontalScrollRange()
    val horizontalScrollOffset = this.computeHorizontalScrollOffset()
    val horizontalScrollExtent = this.computeHorizontalScrollExtent()
    Log.e("getCurrentSide", "range : $horizontalScrollRange")
    Log.e("getCurrentSide", "offset : $horizontalScrollOffset")
    Log.e("getCurrentSide", "extent : $horizontalScrollExtent")
    // LEFT is tested first, so a list that fits entirely reports LEFT; a range of 1000, extent of
    // 400 and offset of 600 give RIGHT.
    return when {
       horizontalScrollOffset == 0 -> {
            RecyclerViewSide.LEFT
        }
        horizontalScrollOffset + horizontalScrollExtent == horizontalScrollRange -> {
            RecyclerViewSide.RIGHT
        }
        else -> RecyclerViewSide.NONE
    }
}
