// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.capability

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

/**
 * What an opened camera offers. The selectors of a configuration pick from these sets.
 */
data class Capabilities(
        val flashModes: Set<Flash>,
        val focusModes: Set<FocusMode>,
        val previewFpsRanges: Set<FpsRange>,
        val pictureResolutions: Set<Resolution>,
        val previewResolutions: Set<Resolution>
)
