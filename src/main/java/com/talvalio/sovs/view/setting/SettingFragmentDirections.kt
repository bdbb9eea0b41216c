/*
 * Builds the navigation actions that leave the settings screen, and its private constructor means
 * callers reach them only through the companion factory functions. Two actions carry only a
 * destination action id. The other three put an Int under the same "contentType" key in their
 * arguments Bundle, with different defaults: 0 for term of use, 1 for policy and 2 for license.
 */
package com.talvalio.sovs.view.setting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talvalio.sovs.R

class SettingFragmentDirections private constructor() {
    /**
     * Being a data class gives value equality, so two instances with the same contentType compare
     * equal.
     */
    private data class ActionSettingFragmentToTermOfUseFragment(val contentType: Int = 0) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingFragment_to_termOfUseFragment

        /**
         * A new Bundle is built on every call, so with the default the result holds contentType 0.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("contentType", this.contentType)
            return result
        }
    }

    private data class ActionSettingFragmentToLicenseFragment(val contentType: Int = 2) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingFragment_to_licenseFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("contentType", this.contentType)
            return result
        }
    }

    private data class ActionSettingFragmentToPolicyFragment(val contentType: Int = 1) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingFragment_to_policyFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("contentType", this.contentType)
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries the action id with no arguments.
         */
        fun actionSettingFragmentToTutorialFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_settingFragment_to_tutorialFragment2)

        fun actionSettingFragmentToHeightFragment2(): NavDirections = ActionOnlyNavDirections(R.id.action_settingFragment_to_heightFragment2)

        /**
         * A caller can pass any Int, and it is stored unchecked as the Bundle's contentType.
         */
        fun actionSettingFragmentToTermOfUseFragment(contentType: Int = 0): NavDirections = ActionSettingFragmentToTermOfUseFragment(contentType)

        fun actionSettingFragmentToLicenseFragment(contentType: Int = 2): NavDirections = ActionSettingFragmentToLicenseFragment(contentType)

        fun actionSettingFragmentToPolicyFragment(contentType: Int = 1): NavDirections = ActionSettingFragmentToPolicyFragment(contentType)
    }
}
