package com.talvalio.sovs

import android.graphics.Bitmap
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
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

/**
 * Robolectric's native graphics runtime looks up its java.io and java.nio classes once, on the first
 * call that needs them, and keeps each caller's JNIEnv in one shared variable while it does. When
 * two threads get there together (the app decodes photos on background threads), the lookup goes
 * on with the other thread's JNIEnv, fails, and the runtime aborts the JVM ("Class not found:
 * java/nio/..."). A test calls this before it starts the app, so that lookup is made here, on the
 * test thread.
 */
fun initNativeGraphics() = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))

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
