// Stand-in for the Fotoapparat camera library, written from this app's calls.
// Plain stand-in of a camera device: no camera hardware is used. Both lenses offer one fixed set
// of capabilities, the preview is one solid colour, and a picture is a solid bitmap of the
// selected picture size.
package io.fotoapparat.hardware

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import io.fotoapparat.capability.Capabilities
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.selector.LensPositionSelector
import kotlin.math.roundToInt

/**
 * The colour the stand-in sensor sees, in the preview and in pictures (ARGB 96, 128, 160).
 */
private const val SCENE_COLOR = 0xFF6080A0.toInt()

/**
 * One camera, with the parameters last applied to it. Used on the camera thread only.
 */
internal class CameraDevice private constructor(val lensPosition: LensPosition) {

    val capabilities = Capabilities(
            flashModes = setOf(Flash.Off, Flash.On, Flash.Auto, Flash.Torch),
            focusModes = setOf(FocusMode.Fixed, FocusMode.Auto, FocusMode.ContinuousFocusPicture),
            previewFpsRanges = setOf(FpsRange(7000, 30000), FpsRange(15000, 30000), FpsRange(30000, 30000)),
            pictureResolutions = setOf(
                    Resolution(4032, 3024),
                    Resolution(3264, 2448),
                    Resolution(2592, 1944),
                    Resolution(1920, 1080),
                    Resolution(1280, 960),
                    Resolution(640, 480)
            ),
            previewResolutions = setOf(
                    Resolution(1920, 1080),
                    Resolution(1440, 1080),
                    Resolution(1280, 960),
                    Resolution(1280, 720),
                    Resolution(640, 480)
            )
    )

    /**
     * As a phone held upright reports it: the back sensor turns 90°, the front one 270°.
     */
    val rotationDegrees = if (lensPosition == LensPosition.Back) 90 else 270

    var flash = Flash.Off
        private set
    var focusMode = FocusMode.Fixed
        private set
    var previewFpsRange = FpsRange(30000, 30000)
        private set
    var pictureResolution = Resolution(0, 0)
        private set
    var previewResolution = Resolution(0, 0)
        private set

    /**
     * 0 (none) to 1 (the most).
     */
    var zoomLevel = 0f
        private set

    /**
     * Where the last focus request pointed, as fractions of the preview's width and height;
     * null for the whole picture.
     */
    var focalPoint: PointF? = null
        private set

    /**
     * The preview image in NV21, remade when the preview size changes.
     */
    var previewImage = ByteArray(0)
        private set

    fun setParameters(flash: Flash,
                      focusMode: FocusMode,
                      previewFpsRange: FpsRange,
                      pictureResolution: Resolution,
                      previewResolution: Resolution) {
        this.flash = flash
        this.focusMode = focusMode
        this.previewFpsRange = previewFpsRange
        this.pictureResolution = pictureResolution
        if (previewResolution != this.previewResolution) {
            this.previewResolution = previewResolution
            previewImage = solidNv21(previewResolution)
        }
    }

    fun setZoom(level: Float) {
        zoomLevel = level
    }

    fun autoFocus() {
        focalPoint = null
    }

    fun focusOn(point: PointF) {
        focalPoint = point
    }

    fun takePicture() = CapturedPicture(pictureResolution, rotationDegrees)

    companion object {

        private val lensPositions = listOf(LensPosition.Back, LensPosition.Front)

        /**
         * The camera whose lens the selector picks.
         */
        fun select(selector: LensPositionSelector) = CameraDevice(lensPositions.selector())

        private fun solidNv21(size: Resolution): ByteArray {
            val r = Color.red(SCENE_COLOR)
            val g = Color.green(SCENE_COLOR)
            val b = Color.blue(SCENE_COLOR)
            val y = (0.299f * r + 0.587f * g + 0.114f * b).roundToInt().coerceIn(0, 255).toByte()
            val u = (-0.169f * r - 0.331f * g + 0.5f * b + 128f).roundToInt().coerceIn(0, 255).toByte()
            val v = (0.5f * r - 0.419f * g - 0.081f * b + 128f).roundToInt().coerceIn(0, 255).toByte()

            // A full-size Y plane, then V and U interleaved for each 2x2 block.
            val lumaSize = size.area
            val image = ByteArray(lumaSize + lumaSize / 2)
            image.fill(y, 0, lumaSize)
            var i = lumaSize
            while (i + 1 < image.size) {
                image[i] = v
                image[i + 1] = u
                i += 2
            }
            return image
        }
    }
}

/**
 * A picture the stand-in camera took: a solid image of [resolution], in the sensor's orientation.
 */
internal class CapturedPicture(val resolution: Resolution, val rotationDegrees: Int) {

    fun toBitmap(): Bitmap =
            Bitmap.createBitmap(resolution.width, resolution.height, Bitmap.Config.ARGB_8888).apply {
                eraseColor(SCENE_COLOR)
            }
}
