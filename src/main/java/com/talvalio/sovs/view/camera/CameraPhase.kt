/*
 * Lists the three phases the camera screen can be in.
 */
package com.talvalio.sovs.view.camera

enum class CameraPhase {
    NORMAL,
    BACKGROUND1,
    BACKGROUND2
}
