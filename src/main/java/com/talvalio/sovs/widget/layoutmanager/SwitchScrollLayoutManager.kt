/*
 * Linear layout manager, never reversed, whose scrolling along its own orientation follows
 * isCanScroll; the other axis keeps LinearLayoutManager's answer.
 */
package com.talvalio.sovs.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SwitchScrollLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    var isCanScroll: Boolean = true
) :
    LinearLayoutManager(context, orientation, false) {

    override fun canScrollHorizontally(): Boolean {
        if (orientation == RecyclerView.HORIZONTAL) {
            return isCanScroll
        }

        return super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        if (orientation == RecyclerView.VERTICAL) {
            return isCanScroll
        }
        return super.canScrollVertically()
    }

    /**
     * Flips the flag; the new value takes effect the next time RecyclerView asks whether it can
     * scroll.
     */
    fun switchScrollMode() {
        isCanScroll = !isCanScroll
    }
}
