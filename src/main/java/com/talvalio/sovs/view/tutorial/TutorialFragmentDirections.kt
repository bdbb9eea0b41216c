/*
 * Builds the single argument-free NavDirections for going from the tutorial to the camera
 * activity.
 */
package com.talvalio.sovs.view.tutorial

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talvalio.sovs.R

class TutorialFragmentDirections private constructor() {
    companion object {
        fun actionTutorialFragmentToCameraActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_tutorialFragment_to_cameraActivity)
    }
}
