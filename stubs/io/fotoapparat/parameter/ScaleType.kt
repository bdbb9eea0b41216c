// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.parameter

/**
 * How the preview fits into its view.
 */
enum class ScaleType {
    CenterInside
}
