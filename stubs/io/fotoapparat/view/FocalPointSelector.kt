// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.view

import android.graphics.PointF
import io.fotoapparat.parameter.Resolution

/**
 * A view that picks points to focus on.
 */
interface FocalPointSelector {

    fun setFocalPointListener(listener: (FocalRequest) -> Unit)
}

/**
 * A request to focus on [point], in the pixels of a view of size [previewResolution].
 */
data class FocalRequest(val point: PointF, val previewResolution: Resolution)
