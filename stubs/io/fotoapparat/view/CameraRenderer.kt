// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.view

import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType

/**
 * The view the camera preview is shown in. Fotoapparat calls it on the main thread.
 */
interface CameraRenderer {

    fun setScaleType(scaleType: ScaleType)

    fun setPreviewResolution(resolution: Resolution)
}
