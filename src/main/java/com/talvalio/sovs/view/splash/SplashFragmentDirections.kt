/*
 * Builds the NavDirections for the two actions that leave the splash screen, each carrying only an
 * action id and no arguments.
 */
package com.talvalio.sovs.view.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talvalio.sovs.R

class SplashFragmentDirections private constructor() {
    companion object {
        fun actionSplashFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_loginFragment)

        fun actionSplashFragmentToCameraActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_cameraActivity)
    }
}
