package com.talvalio.sovs

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

/**
 * The view models' factory keeps the first Application of the JVM, while each Robolectric test has
 * its own: a test calls this first, so its view models read its own Application.
 */
fun resetViewModelFactory() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
        .apply { isAccessible = true }.set(null, null)
}

/** Lets real time and the main looper run, 20 ms at a time, until [done] holds; fails after 30 s. */
fun waitFor(what: String, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out: $what" }
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
}

/** Collects the errors Rx would hand to the thread's uncaught-exception handler, until RxJavaPlugins.reset(). */
fun collectRxErrors(): List<Throwable> =
    Collections.synchronizedList(mutableListOf<Throwable>()).also { errors -> RxJavaPlugins.setErrorHandler { errors += it } }
