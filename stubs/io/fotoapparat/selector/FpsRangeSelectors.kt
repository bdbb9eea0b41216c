// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.selector

import io.fotoapparat.parameter.FpsRange

typealias FpsRangeSelector = Iterable<FpsRange>.() -> FpsRange?

/**
 * The range with the highest maximum; among equal maxima, the one with the highest minimum.
 */
fun highestFps(): FpsRangeSelector = {
    maxWithOrNull(compareBy<FpsRange>({ it.max }, { it.min }))
}

/**
 * The highest of the fixed ranges (minimum equal to maximum), or null when there is none.
 */
fun highestFixedFps(): FpsRangeSelector = {
    filter { it.isFixed }.maxByOrNull { it.max }
}
