/*
 * Carries one required string, transitionName, into and out of a Bundle under the key
 * "transitionName", so toBundle and fromBundle round-trip the same value.
 */
package com.talvalio.sovs.view.album.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditFragmentArgs(
    val transitionName: String
) : NavArgs {
    fun toBundle() = Bundle().apply {
        putString("transitionName", transitionName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFragmentArgs {
            bundle.classLoader = EditFragmentArgs::class.java.classLoader
            val __transitionName: String?
            if (bundle.containsKey("transitionName")) {
                __transitionName = bundle.getString("transitionName")
                if (__transitionName == null) {
                    throw IllegalArgumentException("Argument \"transitionName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"transitionName\" is missing and does not have an android:defaultValue")
            }
            return EditFragmentArgs(__transitionName)
        }
    }
}
