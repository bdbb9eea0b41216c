/*
 * Requests the camera and external-storage write permissions together through Dexter and reports
 * the outcome to a PermissionListener. The listener gets a grant when every permission is allowed;
 * otherwise it gets a message naming each denied permission.
 */
package com.talvalio.sovs.helper

import android.Manifest
import android.app.Activity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener
import com.talvalio.sovs.R

object PermissionHelper {
    private const val PERMISSION_CAMERA = Manifest.permission.CAMERA
    private const val PERMISSION_WRITE_EXTERNAL_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    private val PERMISSION_ARRAY = mutableListOf<String>().apply {
        add(PERMISSION_CAMERA)
        add(PERMISSION_WRITE_EXTERNAL_STORAGE)
    }

    fun requestPermissions(activity: Activity, listener: PermissionListener) {

        val multipleListener = object : BaseMultiplePermissionsListener() {

            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                if(report.areAllPermissionsGranted()) {
                    listener.onPermissionGranted()
                } else {
                    // Builds the deny text, then one permission name per line; dropLast removes
                    // the final newline, so two denials give the text, a newline, CAMERA, a
                    // newline, and WRITE_EXTERNAL_STORAGE with nothing after it.
                    var message = activity.getString(R.string.permission_deny_message) + "\n"
                    report.deniedPermissionResponses.forEach {
                        message = message + it.permissionName + "\n"
                    }
                    listener.onPermissionShouldBeGranted(message.dropLast(1))
                }
            }

        }

        // check() starts the request, and the listener receives one combined report.
        Dexter.withActivity(activity)
            .withPermissions(PERMISSION_ARRAY)
            .withListener(multipleListener)
            .check()
    }


}
