// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType

/**
 * The camera preview view. The stand-in camera draws nothing here: the app shows its preview
 * from the frames of the frame processor.
 */
class CameraView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CameraRenderer {

    override fun setScaleType(scaleType: ScaleType) {
    }

    override fun setPreviewResolution(resolution: Resolution) {
    }
}
