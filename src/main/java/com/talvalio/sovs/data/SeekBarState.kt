/*
 * Two states of a seek bar: scrolling or not scrolling.
 */
package com.talvalio.sovs.data

enum class SeekBarState {
    SCROLL, NONSCROLL
}
