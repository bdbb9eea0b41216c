/*
 * Carries the detail screen's one integer argument, contentType, to and from a navigation Bundle,
 * and uses 1 when the key is absent.
 */
package com.talvalio.sovs.view.detail

import android.os.Bundle
import androidx.navigation.NavArgs

data class DetailFragmentArgs(val contentType: Int = 1) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("contentType", this.contentType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailFragmentArgs {
            // Sets the bundle's class loader to this class's before any values are read from it.
            bundle.classLoader = DetailFragmentArgs::class.java.classLoader
            val __contentType : Int
            if (bundle.containsKey("contentType")) {
                __contentType = bundle.getInt("contentType")
            } else {
                __contentType = 1
            }
            return DetailFragmentArgs(__contentType)
        }
    }
}
