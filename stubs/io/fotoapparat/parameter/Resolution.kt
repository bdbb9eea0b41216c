// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.parameter

/**
 * A picture or preview size in pixels.
 */
data class Resolution(val width: Int, val height: Int) {

    val area: Int
        get() = width * height
}
