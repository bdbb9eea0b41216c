// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.selector

import io.fotoapparat.parameter.Resolution
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

typealias ResolutionSelector = Iterable<Resolution>.() -> Resolution?

/**
 * How far a size's long side / short side may be from the wanted ratio and still count.
 */
private const val ASPECT_RATIO_TOLERANCE = 0.01f

fun highestResolution(): ResolutionSelector = { maxByOrNull { it.area } }

/**
 * The third largest size by area; with fewer than three sizes, the largest.
 */
fun thirdHighestResolution(): ResolutionSelector = {
    sortedByDescending { it.area }.getOrNull(2) ?: maxByOrNull { it.area }
}

/**
 * Applies [selector] to the 4:3 sizes only.
 */
fun standardRatio(selector: ResolutionSelector): ResolutionSelector = aspectRatio(4f / 3f, selector)

/**
 * Applies [selector] to the 16:9 sizes only.
 */
fun wideRatio(selector: ResolutionSelector): ResolutionSelector = aspectRatio(16f / 9f, selector)

private fun aspectRatio(ratio: Float, selector: ResolutionSelector): ResolutionSelector = {
    filter { resolution ->
        val longSide = max(resolution.width, resolution.height).toFloat()
        val shortSide = min(resolution.width, resolution.height).toFloat()
        shortSide > 0f && abs(longSide / shortSide - ratio) <= ASPECT_RATIO_TOLERANCE
    }.selector()
}
