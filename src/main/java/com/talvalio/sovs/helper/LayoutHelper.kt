/*
 * Places a TextView just above a SeekBar's thumb to show its progress, offset by extraX and moved
 * left by 20 dp.
 */
package com.talvalio.sovs.helper

import android.widget.SeekBar
import android.widget.TextView

object LayoutHelper {

}

fun TextView.setTextViewWithSeekBarThumb(seekBar: SeekBar, extraX: Float = 0f) {
    val progressInt = seekBar.progress
    this.y = seekBar.y - height
    this.x = seekBar.thumb.bounds.exactCenterX() + extraX - (context?.getDP(20)?.toFloat() ?: 0f)
    this.text = progressInt.toString()
}
