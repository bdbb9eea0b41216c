/*
 * Builds the argument-free navigation direction from the height screen to the tutorial screen.
 */
package com.talvalio.sovs.view.height

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvalio.sovs.R

class HeightFragmentDirections private constructor() {
    companion object {
        fun actionHeightFragmentToTutorialFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_heightFragment_to_tutorialFragment)
    }
}
