/*
 * Names the back and front cameras; switch returns the other one.
 */
package com.talvalio.sovs.view.camera

enum class CameraRotation {
    BACK,
    FRONT;
    fun switch(): CameraRotation = if (this == BACK) FRONT else BACK
}
