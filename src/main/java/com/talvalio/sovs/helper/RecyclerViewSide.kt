/*
 * Horizontal scroll edge a RecyclerView is at, or NONE between edges.
 */
package com.talvalio.sovs.helper

enum class RecyclerViewSide {
    LEFT,
    NONE,
    RIGHT
}
