package com.talvalio.sovs.helper

/**
 * Progress 0 gives -1/3, 50 gives 0, and 100 gives +1/3.
 */
object FilterHelper {

    // Maps seek bar progress centred at 50 to a brightness offset
    fun getBrightnessValueWithInteger(progress: Int) = (progress - 50) / 150f
}
