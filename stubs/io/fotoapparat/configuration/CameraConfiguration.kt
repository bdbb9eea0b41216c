// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.configuration

import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.selector.FlashSelector
import io.fotoapparat.selector.FocusModeSelector
import io.fotoapparat.selector.FpsRangeSelector
import io.fotoapparat.selector.ResolutionSelector
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.highestFps
import io.fotoapparat.selector.highestResolution
import io.fotoapparat.selector.off

/**
 * The selectors that choose the camera's parameters from its capabilities, and the receiver of
 * the preview frames (none when null).
 */
data class CameraConfiguration(
        val flashMode: FlashSelector = off(),
        val focusMode: FocusModeSelector = firstAvailable(
                continuousFocusPicture(),
                autoFocus(),
                fixed()
        ),
        val frameProcessor: FrameProcessor? = null,
        val previewFpsRange: FpsRangeSelector = highestFps(),
        val pictureResolution: ResolutionSelector = highestResolution(),
        val previewResolution: ResolutionSelector = highestResolution()
)
