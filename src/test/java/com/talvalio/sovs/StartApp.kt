package com.talvalio.sovs

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.talvalio.sovs.host.MediaStoreProvider
import com.talvalio.sovs.view.SubActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app in its host, Robolectric, doing the host's part only: it grants the permissions a
 * user grants, registers the media-store stand-in (the device's media provider), starts
 * SubActivity, follows each activity the app starts and taps the buttons a first-run user taps
 * (skip, OK, swipe to the last tutorial page, start). Each screen reached is saved as
 * target/screens/NN_name.png.
 * Run it with: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
class StartApp {
    private val screens = File("target/screens").apply { deleteRecursively(); mkdirs() }
    private var count = 0
    private lateinit var current: Activity

    @Test
    fun start() {
        initNativeGraphics()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, "media")
        // The splash waits 300 ms on Rx's computation scheduler. Starting the host takes seconds
        // of real time, so that wait runs on the main looper, on the host's clock, while the
        // splash is on screen.
        RxJavaPlugins.setComputationSchedulerHandler { AndroidSchedulers.mainThread() }
        current = Robolectric.buildActivity(SubActivity::class.java).setup().get()
        save("splash")
        run(null)
        RxJavaPlugins.setComputationSchedulerHandler(null)
        save("login")
        run(R.id.button_login_skip)
        save("height")
        run(R.id.button_height_ok)
        val pager = current.findViewById<ViewPager>(R.id.viewpager_tutorial)
        awaitImage(pager)
        save("tutorial")
        pager.setCurrentItem(pager.adapter!!.count - 1, false)
        awaitImage(pager)
        save("tutorial_last")
        run(R.id.finish_btn)
        save("camera")
    }

    /** Taps the view with the given id (if any), then lets time pass and follows a started activity. */
    private fun run(tap: Int?) {
        if (tap != null) current.findViewById<View>(tap).performClick()
        repeat(5) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
        val next = shadowOf(current).nextStartedActivity ?: return
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        current = Robolectric.buildActivity(type, next).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** Glide decodes off the main thread: waits (10 s at most) for the shown page's image. */
    private fun awaitImage(pager: ViewPager) {
        shadowOf(Looper.getMainLooper()).idle()
        val page = pager.children.first { it.left == pager.scrollX }
        val image = page.findViewById<ImageView>(R.id.tutorial_image)
        repeat(50) {
            if (image.drawable == null) {
                Thread.sleep(200)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    private fun save(name: String) {
        val root = current.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(screens, "%02d_%s.png".format(++count, name)).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}
