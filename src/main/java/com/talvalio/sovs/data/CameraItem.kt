/*
 * Common shape for picker entries that show a drawable identified by resId.
 */
package com.talvalio.sovs.data

interface CameraItem {
    val resId: Int
}
