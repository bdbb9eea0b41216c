/*
 * Turns a captured bitmap into its final crop. One matrix rotates it and can mirror it. The crop
 * rectangle depends on the aspect ratio found by getBitmapRatio and on whether square mode is on.
 * The front-camera offset comes from band heights held in CameraFragment, so those must be set
 * before this runs. Crop coordinates are in the unrotated source frame, because createBitmap
 * applies the matrix after cropping.
 */
package com.talvalio.sovs.helper

import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.Log
import com.talvalio.sovs.view.camera.CameraFragment
import com.talvalio.sovs.view.camera.CameraRatio
import com.talvalio.sovs.view.camera.CameraRotation
import kotlin.math.roundToInt

fun Bitmap.processing(degrees: Float, isFlipHorizontal: Boolean, isSquareMode: Boolean, cameraRotation: CameraRotation): Bitmap {
    val matrix = Matrix().apply {
        postRotate(degrees)
        if (isFlipHorizontal) { postScale(-1f, 1f) }
    }

    val imageRatio = getBitmapRatio(this)
    val cameraHeight = CameraFragment.mCameraViewHeight
    val topHideViewHeight = CameraFragment.mTopHideViewHeight
    val sizeRatio = topHideViewHeight / cameraHeight.toFloat()
    // The offset scales the band-to-camera-height ratio to the bitmap width. With a 4000 px width,
    // a 240 px band and a 1600 px camera view, the ratio is 0.15. The back camera then gets 600,
    // and the front camera gets 1000 - 600 = 400.
    val cropOffsetX = if (cameraRotation == CameraRotation.BACK) {
        (width * sizeRatio).roundToInt()
    } else {
        width / 4 - (width * sizeRatio).roundToInt()
    }

    Log.e("TAG", "topHeight : $topHideViewHeight")
    Log.e("TAG", "cameraHeight : $cameraHeight")
    Log.e("TAG", "topHeightRatio : $sizeRatio")
    Log.e("TAG", "잘리는 길이 : $cropOffsetX")

    return when (imageRatio) {
        // For a square source outside square mode, the middle three quarters of the height are
        // kept, from height/8 to 7/8.
        CameraRatio.RATIO11 -> {
            if (!isSquareMode) {
                Log.e("R", "1:1, 4:3")
                Bitmap.createBitmap(
                    this,
                    0,
                    height / 8,
                    width,
                    height * 3 / 4,
                    matrix,
                    true
                )
            } else {
                Log.e("R", "1:1, 1:1")
                Bitmap.createBitmap(
                    this,
                    0,
                    0,
                    width,
                    height,
                    matrix,
                    true
                )
            }
        }

        CameraRatio.RATIO43 -> {
            if (!isSquareMode) {
                Log.e("R", "4:3, 4:3")
                Bitmap.createBitmap(
                    this,
                    0,
                    0,
                    width,
                    height,
                    matrix,
                    true
                )

            } else {
                Log.e("R", "4:3, 1:1")
                // createBitmap throws unless cropOffsetX + width*3/4 stays within width. In other
                // words, the offset must be at most a quarter of the width.
                Bitmap.createBitmap(
                    this,
                    cropOffsetX,
                    0,
                    width * 3 / 4,
                    height,
                    matrix,
                    true
                )
            }
        }

        CameraRatio.RATIO169 -> {
            if (!isSquareMode) {
                Log.e("R", "16:9, 4:3")
                Bitmap.createBitmap(
                    this,
                    cropOffsetX,
                    0,
                    width * 3/4,
                    height,
                    matrix,
                    true
                )
            } else {
                Log.e("R", "16:9, 1:1")
                // For a 1920x1080 source this takes the region from x 480, 1080 px wide, which is
                // a 1080x1080 square.
                Bitmap.createBitmap(
                    this,
                    width / 4,
                    0,
                    width * 9 / 16,
                    height,
                    matrix,
                    true
                )
            }
        }
        else -> {
            if (!isSquareMode) {
                Log.e("R", "unknown, 4:3")
                Bitmap.createBitmap(
                    this,
                    0,
                    0,
                    width,
                    height,
                    matrix,
                    true
                )
            } else {
                Log.e("R", "unknown, 1:1")
                Bitmap.createBitmap(
                    this,
                    cropOffsetX,
                    0,
                    width * 3 / 4,
                    height,
                    matrix,
                    true
                )
            }
        }
    }
}

/**
 * Matching uses exact integer arithmetic on landscape sizes. 4000x3000 gives 3000 and so 4:3, and
 * 1920x1080 gives 1080 and so 16:9. A portrait 3000x4000 matches nothing and returns NONE.
 */
fun getBitmapRatio(bitmap: Bitmap): CameraRatio? {
    val width = bitmap.width
    val height = bitmap.height
    return if (width == height) {
        CameraRatio.RATIO11
    } else if (width * 3 / 4 == height) {
        CameraRatio.RATIO43
    } else if (width * 9 / 16 == height) {
        CameraRatio.RATIO169
    } else {
        CameraRatio.NONE
    }
}
