/*
 * Lists the camera aspect ratios, plus a NONE value.
 */
package com.talvalio.sovs.view.camera

enum class CameraRatio {
    RATIO43,
    RATIO11,
    RATIO169,
    NONE
}
