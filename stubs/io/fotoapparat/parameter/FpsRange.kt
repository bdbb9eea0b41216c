// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.parameter

/**
 * A preview frame rate range, in frames per 1000 seconds (30 fps is 30000).
 */
data class FpsRange(val min: Int, val max: Int) {

    /**
     * True when the camera holds one rate instead of varying it.
     */
    val isFixed: Boolean
        get() = min == max
}
