// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition

/**
 * Picks one of the available lenses. It never returns null: a missing lens throws
 * [NoSuchElementException].
 */
typealias LensPositionSelector = Iterable<LensPosition>.() -> LensPosition

fun back(): LensPositionSelector = { first { it == LensPosition.Back } }

fun front(): LensPositionSelector = { first { it == LensPosition.Front } }
