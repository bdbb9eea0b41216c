// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.parameter

/**
 * Flash modes a camera can offer.
 */
enum class Flash {
    Off,
    On,
    Auto,
    Torch
}
