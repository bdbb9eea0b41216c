// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.characteristic

/**
 * Where a camera lens faces.
 */
enum class LensPosition {
    Back,
    Front
}
