// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.result

import io.fotoapparat.hardware.CapturedPicture

/**
 * A picture being taken.
 */
class PhotoResult internal constructor(private val pendingPicture: PendingResult<CapturedPicture>) {

    fun toBitmap(): PendingResult<BitmapPhoto> = pendingPicture.transform { picture ->
        BitmapPhoto(picture.toBitmap(), picture.rotationDegrees)
    }
}
