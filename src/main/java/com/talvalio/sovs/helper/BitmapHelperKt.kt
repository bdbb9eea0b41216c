/*
 * Extension helpers for the photo pipeline. They read and write the EXIF orientation of a saved
 * file given by its path, turn EXIF codes into degrees, and ask the media scanner to index a file.
 * They also transform bitmaps by watermarking, rotating and applying a GPUImage lookup filter. The
 * path-based EXIF helpers return early when the file does not exist.
 */
package com.talvalio.sovs.helper

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.util.Log
import com.talvalio.sovs.R
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.getGPUImageLookupFilter
import com.talvalio.sovs.widget.SensorOrientationChangeNotifier
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.cyberagent.android.gpuimage.GPUImage

/**
 * Returns the raw EXIF orientation code, not degrees. It is null when the file is missing and
 * ORIENTATION_NORMAL when the tag is absent.
 */
fun String.getExifRotation(): Int? {
    if (!File(this).exists()) return null

    return ExifInterface(this).run {
        getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
    }
}

/**
 * Overwrites the orientation tag with the given code and the date tag with the current time.
 * saveAttributes then rewrites the file.
 */
fun String.setExifInformation(rotation: Int) {
    if (!File(this).exists()) {
        Log.e("setExifInformation", "파일이 없습니다.")
        return
    }

    Log.e("setExifInformation", rotation.exifToDegrees().toString())

    ExifInterface(this).run {
        setAttribute(ExifInterface.TAG_ORIENTATION, rotation.toString())
        setAttribute(ExifInterface.TAG_DATETIME, SimpleDateFormat("yyyy:MM:dd HH:mm:ss").run{ format(Date()) })
        saveAttributes()
    }
}

/**
 * Only the three plain rotation codes map to degrees. Mirrored, transposed, normal and undefined
 * codes all fall to 0.
 */
fun Int.exifToDegrees(): Int {
    return when (this) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}

/**
 * Broadcasts a scan request so the file can appear in media listings.
 */
fun File.scanMedia(context: Context) {
    val uri = Uri.fromFile(this)
    context.sendBroadcast(
        Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
            uri
        )
    )
}

/**
 * Draws the receiver and then the watermark into a new ARGB_8888 bitmap of the same size, leaving
 * the receiver for the caller to recycle.
 */
fun Bitmap.addWatermark(res: Resources, orientation: SensorOrientationChangeNotifier.ScreenOrientation): Bitmap {
    return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bitmapWithWatermark ->
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        val canvas = Canvas(bitmapWithWatermark)
        val matrix = Matrix()

        val watermark = BitmapFactory.decodeResource(res, R.drawable.sovs_watermark)
        // The photo is shown turned by the EXIF rotation of this orientation, so the watermark is
        // placed in the shown frame and then turned back into the stored one.
        val degrees = orientation.toExifRotation().exifToDegrees()
        val shownWidth = if (degrees % 180 == 0) width else height
        val shownHeight = if (degrees % 180 == 0) height else width
        // The watermark is drawn at 19% of the image width with its aspect kept.
        val watermarkScale = (shownWidth * 0.19 / watermark.width).toFloat()
        matrix.postScale(watermarkScale, watermarkScale)
        val watermarkMappedRect = RectF(0f, 0f, watermark.width.toFloat(), watermark.height.toFloat())
        matrix.mapRect(watermarkMappedRect)

        // This places the watermark's bottom-right corner at 95% of the shown width and height.
        matrix.postTranslate(
            shownWidth * 0.95f - watermarkMappedRect.width(),
            shownHeight * 0.95f - watermarkMappedRect.height())
        matrix.postRotate(-degrees.toFloat(), shownWidth / 2f, shownHeight / 2f)
        matrix.postTranslate((width - shownWidth) / 2f, (height - shownHeight) / 2f)

        canvas.drawBitmap(this, 0f, 0f, paint)
        canvas.drawBitmap(watermark, matrix, paint)

        // The decoded watermark is used only inside this function, so it is released once drawn.
        watermark.recycle()
    }
}

/**
 * createBitmap with the rotation matrix sizes the output to the rotated bounds and filters the
 * pixels.
 */
fun Bitmap.rotate(degree:Float) : Bitmap {
    val matrix = Matrix().apply { postRotate(degree) }
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

/**
 * The receiver is rendered off-screen through a lookup filter built from filterItem at the given
 * intensity.
 */
fun Bitmap.getFilteredBitmap(context: Context, filterItem: FilterItem, intensity: Float): Bitmap {
    return GPUImage(context).apply {
        setImage(this@getFilteredBitmap)
        setFilter(filterItem.getGPUImageLookupFilter(context, intensity))
    }.bitmapWithFilterApplied
}

/**
 * This guard makes a second call on the same bitmap harmless.
 */
fun Bitmap.recycleWithCheck() {
    if (!isRecycled) {
        recycle()
    }
}

fun Bitmap.logInfo() {
    Log.e("logInfo", "bitmap : ${width} x ${height} density : ${density}")
}
