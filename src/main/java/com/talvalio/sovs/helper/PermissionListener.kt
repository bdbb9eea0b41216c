/*
 * Callback receiving either a grant or a message listing denied permissions.
 */
package com.talvalio.sovs.helper

interface PermissionListener {
    fun onPermissionShouldBeGranted(message: String)
    fun onPermissionGranted()
}
