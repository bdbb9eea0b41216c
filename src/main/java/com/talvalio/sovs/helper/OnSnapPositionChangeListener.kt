/*
 * Callback interface for reporting the position a snapping list reaches.
 */
package com.talvalio.sovs.helper

interface OnSnapPositionChangeListener {
    fun onSnapPositionChange(position: Int)
}
