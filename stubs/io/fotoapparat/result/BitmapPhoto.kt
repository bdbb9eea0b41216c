// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.result

import android.graphics.Bitmap

/**
 * A taken picture as a bitmap, in the sensor's orientation.
 *
 * @param rotationDegrees clockwise degrees the picture must turn to stand upright
 */
data class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)
