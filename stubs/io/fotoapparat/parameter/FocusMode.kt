// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.parameter

/**
 * Focus modes a camera can offer.
 */
enum class FocusMode {
    Fixed,
    Auto,
    ContinuousFocusPicture
}
