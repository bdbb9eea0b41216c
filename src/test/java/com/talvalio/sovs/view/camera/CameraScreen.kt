/*
 * Serves as the base class for the camera tests. Before each test it resets the view model
 * factory, sets up native graphics, routes Rx's computation scheduler to one TestScheduler and
 * grants the permissions. After each test it tears the activity down and resets Rx. Tests call
 * start to open CameraActivity, then reach the fragment, view model and binding through getters
 * that look them up afresh on each use. Time moves only through settle, idle, awaitPhotos and
 * direct use of the scheduler, which mix real sleeps with advancing the paused main looper and the
 * test scheduler.
 */
package com.talvalio.sovs.view.camera

import android.Manifest.permission.*
import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.talvalio.sovs.R
import com.talvalio.sovs.data.SilhouetteItem
import com.talvalio.sovs.initNativeGraphics
import com.talvalio.sovs.resetViewModelFactory
import com.talvalio.sovs.view.CameraActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Runs CameraActivity, with the permissions granted and Rx's timers on [scheduler], for the camera tests. */
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
abstract class CameraScreen {
    protected val app get() = RuntimeEnvironment.getApplication()!!
    /**
     * This single instance is handed to every computation-scheduler request, so advancing it moves
     * all of the app's Rx timers together.
     */
    protected val scheduler = TestScheduler()
    /**
     * Stays null until start is called, and activity throws before then.
     */
    private var controller: ActivityController<CameraActivity>? = null
    protected val activity: CameraActivity get() = controller!!.get()
    /**
     * The camera screen is the first child of the nav host's own child fragment manager.
     */
    protected val fragment get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.fragments[0] as CameraFragment
    protected val vm get() = fragment.mViewModel
    protected val binding get() = fragment.mBinding
    /**
     * This is the same preferences file that start writes the settings into.
     */
    protected val prefs get() = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    protected val selectedSilhouette get() = vm.selectedSilhouetteItem.value
    protected fun silhouettes(tab: Int) = SilhouetteItem.silhouetteArrays[tab]

    @Before
    fun host() {
        resetViewModelFactory()
        initNativeGraphics()
        // The handler returns the same instance every time, so all computation work lands on it.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        shadowOf(app).grantPermissions(CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
    }

    @After
    fun close() {
        // The activity is paused, stopped and destroyed in lifecycle order before the Rx hooks are
        // reset.
        controller?.pause()?.stop()?.destroy()
        RxJavaPlugins.reset()
    }

    /** Opens the camera screen with [settings] switched on, closing the one opened before. */
    protected fun start(vararg settings: String) {
        // Closing any earlier activity first lets a test reopen the screen with different
        // settings.
        controller?.pause()?.stop()?.destroy()
        // commit writes synchronously, so the settings are in place before the activity starts.
        // Settings are only ever set to true here, so ones set earlier in the same test stay on.
        prefs.edit().apply { settings.forEach { putBoolean(it, true) } }.commit()
        controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        settle()
    }

    /** Lets the filter thread, Glide and posted work run, with some frames. */
    protected fun settle() = repeat(12) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Lets [ms] pass on the main looper and on Rx's timers. */
    protected fun idle(ms: Long = 0) {
        // Rx is advanced first so that work its due timers post to the main thread runs in the
        // same call. With ms = 0, only tasks already due are run.
        scheduler.advanceTimeBy(ms, TimeUnit.MILLISECONDS)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    protected fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * Each click is followed by idle(), so posted work runs before the next id is clicked.
     */
    protected fun tap(vararg ids: Int) = ids.forEach { view<View>(it).performClick(); idle() }

    protected fun item(position: Int): View =
        binding.recyclerViewCamera.findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Both times are shared across touch calls, so every event of one gesture keeps the same down
     * time.
     */
    private var downTime = 0L
    private var eventTime = 0L

    /** A finger at each (x, y), 20 ms after the last event. */
    protected fun touch(view: View, action: Int, vararg xy: Float) {
        // A DOWN starts a new gesture at the current uptime, and every other action comes 20 ms
        // after the previous one. For example, DOWN at 1000 gives MOVE at 1020 and UP at 1040.
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis().also { eventTime = it }
        else eventTime += 20
        // Values come in x,y pairs with pointer ids 0 to n-1, and an odd trailing value is
        // ignored.
        val n = xy.size / 2
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val at = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, action, n, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    protected fun fling(view: View, dx: Float) {
        // Starts half of dx before the centre so the swipe is centred. On a 360-wide view with dx
        // -300, x runs 330, 180, 30.
        val x = view.width / 2f - dx / 2
        touch(view, MotionEvent.ACTION_DOWN, x, view.height / 2f)
        touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, view.height / 2f)
        touch(view, MotionEvent.ACTION_UP, x + dx, view.height / 2f)
    }

    /** A parameter a GPUImage stand-in filter keeps. */
    protected fun Any.parameter(name: String) =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)

    /** Where the app saves photos. */
    protected val pictures get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SOVS")

    /**
     * Sorted by path, so index n is the nth file name in lexical order, and the list is empty
     * while the folder is missing.
     */
    protected fun photos(): List<File> = pictures.listFiles()?.sorted() ?: emptyList()

    /** Waits for the camera and the app's processing until [count] photos are saved. */
    protected fun awaitPhotos(count: Int): List<File> {
        // Runs up to 400 rounds of 50 ms, about 20 s of real time. Each round fires due Rx actions
        // without moving time, checks the folder, then runs the main looper's due tasks.
        repeat(400) {
            scheduler.triggerActions()
            if (photos().size >= count) return photos()
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("no photo saved")
    }

    /**
     * inJustDecodeBounds reads only the header, giving width to height without decoding pixels.
     */
    protected fun size(file: File) = BitmapFactory.Options().run {
        inJustDecodeBounds = true
        file.inputStream().use { BitmapFactory.decodeStream(it, null, this) }
        outWidth to outHeight
    }

    /**
     * Returns -1 when the file has no orientation tag.
     */
    protected fun exif(file: File) = ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
}
