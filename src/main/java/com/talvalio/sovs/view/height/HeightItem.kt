/*
 * Pairs a list index with a height range; the six presets run from 140 to 200, each starting one
 * above the previous maximum.
 */
package com.talvalio.sovs.view.height

data class HeightItem(
    val index: Int,
    val heightMin: Int,
    val heightMax: Int
) {
    companion object {
        val One = HeightItem(0, 140, 150)
        val Two = HeightItem(1, 151, 160)
        val Three = HeightItem(2, 161, 170)
        val Four = HeightItem(3, 171, 180)
        val Five = HeightItem(4, 181, 190)
        val Six = HeightItem(5, 191, 200)
    }
}
