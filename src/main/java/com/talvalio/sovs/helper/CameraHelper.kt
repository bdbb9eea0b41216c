/*
 * Supplies camera-screen helpers. It names capture files, builds the GPUImage preview view, and
 * runs geometry checks that compare a view's edges with the hidden bands above and below the
 * camera view. The file name counter is process-wide state in this object. It starts at 0 and goes
 * up on each call, so names stay distinct within the same second.
 */
package com.talvalio.sovs.helper

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Environment
import android.view.View
import com.talvalio.sovs.view.camera.CameraRotation
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.GPUImageView

object CameraHelper {
    private var lastCaptureNumber = 0

    fun getSavedFileInstance(): File {
        val now = Date()
        // Names look like a yyyyMMdd_HHmmss_ timestamp followed by the counter. The counter
        // restarts at 0 whenever the process restarts.
        val fileName = "${SimpleDateFormat("yyyyMMdd_HHmmss_").format(now)}${lastCaptureNumber++}"
        val path = "${File.separator}SOVS${File.separator}${fileName}.jpg"
        return File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), path).apply {
            // Only the SOVS folder itself is created here, and the Pictures directory is assumed
            // to exist.
            if (!parentFile.exists()) { parentFile.mkdir() }
        }
    }

    fun createGPUImageView(context: Context, rotation: CameraRotation) : GPUImageView {
        return GPUImageView(context).apply {
            setRotation(jp.co.cyberagent.android.gpuimage.util.Rotation.ROTATION_90)
            setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
            setRatio(0.75f)
            // The view renders only on request, at a fixed 0.75 ratio, with the camera frame
            // turned 90 degrees and fitted inside.
            setScaleType(GPUImage.ScaleType.CENTER_INSIDE)

            if (rotation == CameraRotation.FRONT) {
                // For the front camera the same 90-degree rotation is reapplied with a horizontal
                // flip, which gives a mirrored preview.
                gpuImage.setRotation(jp.co.cyberagent.android.gpuimage.util.Rotation.ROTATION_90, true, false)
            }
        }
    }

    fun checkPositionMustUpWhenChangeTo11(view: View, topHideViewHeight: Int): Boolean {
        return view.y < topHideViewHeight
    }

    fun checkPositionMustDownWhenChangeTo11(view: View, cameraViewHeight: Int, bottomHideViewHeight: Int): Boolean {
        return (view.y + view.height).toInt() > (cameraViewHeight - bottomHideViewHeight + 1)
    }

    /**
     * The ...To43 checks widen the band to 1.5 times its height. With a 100 px top band, the
     * ...To11 check is true for y below 100 and this one for y below 150.
     */
    fun checkPositionMustUpWhenChangeTo43(view: View, topHideViewHeight: Int): Boolean {
        return view.y < topHideViewHeight * 1.5f
    }

    fun checkPositionMustDownWhenChangeTo43(view: View, cameraViewHeight: Int, bottomHideViewHeight: Int): Boolean {
        return (view.y + view.height).toInt() > (cameraViewHeight - bottomHideViewHeight * 1.5f)
    }
}
