package com.talvalio.sovs.view.camera

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.talvalio.sovs.R
import com.talvalio.sovs.data.SilhouetteItem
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
import java.time.Duration

/** Runs the camera screen for the filter, silhouette and background-mode tests. */
@Config(qualifiers = "w411dp-h820dp-xxhdpi")
abstract class CameraLook {
    protected val scheduler = TestScheduler()
    private var controller: ActivityController<CameraActivity>? = null
    protected lateinit var fragment: CameraFragment
    protected val vm get() = fragment.mViewModel
    protected val binding get() = fragment.mBinding
    protected val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("com.talvalio.sovs", 0)
    protected val selectedSilhouette get() = vm.selectedSilhouetteItem.value
    protected fun silhouettes(tab: Int) = SilhouetteItem.silhouetteArrays[tab]

    @Before
    fun host() {
        resetViewModelFactory()
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        RxJavaPlugins.reset()
    }

    /** Opens the camera screen, closing the one opened before. */
    protected fun start() {
        controller?.pause()?.stop()?.destroy()
        controller = Robolectric.buildActivity(CameraActivity::class.java).setup()
        val host = controller!!.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        fragment = host.childFragmentManager.fragments[0] as CameraFragment
        settle()
    }

    /** Lets the filter thread, Glide and posted work run, with some frames. */
    protected fun settle() = repeat(12) {
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    protected fun item(position: Int): View =
        binding.recyclerViewCamera.findViewHolderForAdapterPosition(position)!!.itemView

    private var downTime = 0L
    private var eventTime = 0L

    /** A finger at each (x, y), 20 ms after the last event. */
    protected fun touch(view: View, action: Int, vararg xy: Float) {
        if (action == MotionEvent.ACTION_DOWN) downTime = SystemClock.uptimeMillis().also { eventTime = it }
        else eventTime += 20
        val n = xy.size / 2
        val ids = Array(n) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
        val at = Array(n) { MotionEvent.PointerCoords().apply { x = xy[2 * it]; y = xy[2 * it + 1]; pressure = 1f; size = 1f } }
        view.dispatchTouchEvent(MotionEvent.obtain(downTime, eventTime, action, n, ids, at, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }

    protected fun fling(view: View, dx: Float) {
        val x = view.width / 2f - dx / 2
        touch(view, MotionEvent.ACTION_DOWN, x, view.height / 2f)
        touch(view, MotionEvent.ACTION_MOVE, x + dx / 2, view.height / 2f)
        touch(view, MotionEvent.ACTION_UP, x + dx, view.height / 2f)
    }

    /** A parameter a GPUImage stand-in filter keeps. */
    protected fun Any.parameter(name: String) =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.getFloat(this)
}
