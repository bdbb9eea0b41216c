package com.talvalio.sovs.view.camera

import android.Manifest.permission.*
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.talvalio.sovs.R
import com.talvalio.sovs.resetViewModelFactory
import com.talvalio.sovs.view.CameraActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** CameraActivity started with the permissions granted and [settings] switched on. */
class CameraScreen(vararg settings: String) {
    val app = RuntimeEnvironment.getApplication()!!
    val scheduler = TestScheduler()
    private val controller = Robolectric.buildActivity(CameraActivity::class.java)
    val activity: CameraActivity get() = controller.get()

    init {
        resetViewModelFactory()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        app.getSharedPreferences(app.packageName, 0).edit().apply { settings.forEach { putBoolean(it, true) } }.commit()
        controller.setup()
        idle()
    }

    val vm: CameraViewModel get() = ViewModelProviders.of(activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]).get(CameraViewModel::class.java)

    fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    fun tap(vararg ids: Int) = ids.forEach { view<View>(it).performClick(); idle() }

    /** Lets [ms] pass on the main looper and on Rx's timers. */
    fun idle(ms: Long = 0) {
        scheduler.advanceTimeBy(ms, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    fun photos(): List<File> = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SOVS")
        .listFiles()?.sorted() ?: emptyList()

    /** Waits for the camera and the app's processing until [count] photos are saved. */
    fun awaitPhotos(count: Int): List<File> {
        repeat(400) {
            scheduler.triggerActions()
            if (photos().size >= count) return photos()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no photo saved")
    }

    fun close() {
        controller.pause().stop().destroy()
        RxJavaPlugins.reset()
    }

    companion object {
        fun size(file: File) = BitmapFactory.Options().run {
            inJustDecodeBounds = true
            file.inputStream().use { BitmapFactory.decodeStream(it, null, this) }
            outWidth to outHeight
        }

        fun exif(file: File) = ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
    }
}
