package com.talvalio.sovs

import androidx.lifecycle.ViewModelProvider

/**
 * The view models' factory keeps the first Application of the JVM, while each Robolectric test has
 * its own: a test calls this first, so its view models read its own Application.
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}
