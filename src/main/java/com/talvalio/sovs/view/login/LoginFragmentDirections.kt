/*
 * Builds the navigation action from the login screen to the height screen as argument-free
 * NavDirections; the private constructor leaves the companion factory as the only entry point.
 */
package com.talvalio.sovs.view.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvalio.sovs.R

class LoginFragmentDirections private constructor() {
    companion object {
        fun actionLoginFragmentToHeightFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_loginFragment_to_heightFragment)
    }
}
