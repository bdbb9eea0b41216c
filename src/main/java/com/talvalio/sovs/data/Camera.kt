/*
 * Describes the two camera setups the app can open, each pairing a lens selector with a
 * Fotoapparat configuration. Both are singleton objects of the open Camera class, so callers pick
 * Camera.Back or Camera.Front and read lensPosition and configuration from it.
 */
package com.talvalio.sovs.data

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.off
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.standardRatio
import io.fotoapparat.selector.wideRatio

/**
 * lensPosition is a selector: given the lens positions the device reports, it returns the one to
 * use.
 */
open class Camera(val lensPosition: (Iterable<LensPosition>) -> LensPosition,
                    val configuration:CameraConfiguration){
    /**
     * Rear setup: flash off; focus tries fixed, then continuous picture focus, then autofocus, and
     * takes the first the device supports; pictures prefer the standard ratio at its highest
     * resolution and fall back to wide.
     */
    object Back : Camera(
            back(),
            CameraConfiguration(
                    flashMode = off(),
                    focusMode = firstAvailable(
                            fixed(),
                            continuousFocusPicture(),
                            autoFocus()
                    ),
                    frameProcessor = {},
                    previewFpsRange = highestFps(),
                    pictureResolution = firstAvailable(
                            standardRatio(highestResolution()),
                            wideRatio(highestResolution())
                    )
            )
    )

    /**
     * Differs from Back: there is no continuous focus option, no frame processor is passed, and
     * the wide ratio is tried before the standard one.
     */
    object Front : Camera(
            front(),
            CameraConfiguration(
                    flashMode = off(),
                    focusMode = firstAvailable(
                            fixed(),
                            autoFocus()
                    ),
                    previewFpsRange = highestFps(),
                    pictureResolution = firstAvailable(
                            wideRatio(highestResolution()),
                            standardRatio(highestResolution())
                    )
            )
    )
}
