/*
 * Builds argument-free navigation directions for the camera screen's two actions, one leading to
 * the album activity and one to the settings activity.
 */
package com.talvalio.sovs.view.camera

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvalio.sovs.R

class CameraFragmentDirections private constructor() {
    companion object {
        fun actionCameraFragmentToAlbumActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_cameraFragment_to_albumActivity)

        fun actionCameraFragmentToSettingActivity(): NavDirections = ActionOnlyNavDirections(R.id.action_cameraFragment_to_settingActivity)
    }
}
