package com.talvalio.sovs.view.camera

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talvalio.sovs.R
import com.talvalio.sovs.view.camera.CameraScreen.Companion.size
import jp.co.cyberagent.android.gpuimage.GPUImageView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class CameraControlsTest {

    @Test
    fun ratioButtonTogglesTheHideBarsAndSquareShots() {
        val screen = CameraScreen()
        val bars = listOf(R.id.container_top_hide, R.id.container_bottom_hide).map { screen.view<View>(it) }
        screen.tap(R.id.button_ratio)
        screen.idle(400)
        assertEquals(listOf(1f, 1f), bars.map { it.scaleY })
        screen.tap(R.id.button_capture)
        assertEquals(1944 to 1944, size(screen.awaitPhotos(1)[0]))

        screen.tap(R.id.button_ratio)
        screen.idle(400)
        assertEquals(listOf(0f, 0f), bars.map { it.scaleY })
        screen.close()
    }

    @Test
    fun switchRebuildsThePreviewAndTheFrontCameraShoots() {
        val screen = CameraScreen()
        val container = screen.view<ViewGroup>(R.id.container_cameraView)
        val backPreview = container.getChildAt(0)
        screen.tap(R.id.button_rotation)
        assertTrue(screen.vm.cameraRotating.value!!)
        assertFalse(container.getChildAt(0) is GPUImageView)

        repeat(100) { if (container.getChildAt(0) !is GPUImageView) { Thread.sleep(50); screen.idle() } }
        assertNotSame(backPreview, container.getChildAt(0) as GPUImageView)
        screen.idle(1000)
        assertFalse(screen.vm.cameraRotating.value!!)
        assertEquals(View.GONE, screen.view<View>(R.id.view_capture_flash).visibility)

        // turned 270° and mirrored, then cropped square
        screen.tap(R.id.button_ratio, R.id.button_capture)
        assertEquals(1944 to 1944, size(screen.awaitPhotos(1)[0]))
        screen.close()
    }

    @Test
    fun torchWorksOnTheBackCameraOnly() {
        val screen = CameraScreen()
        val icon = screen.view<ImageView>(R.id.imageView_flash)
        screen.tap(R.id.button_more, R.id.container_flash)
        assertTrue(screen.vm.isFlashMode.value!!)
        assertNull(icon.colorFilter)

        screen.tap(R.id.button_rotation)
        repeat(100) { if (screen.vm.cameraRotating.value!!) { Thread.sleep(50); screen.idle(1000) } }
        assertFalse(screen.vm.isFlashMode.value!!)
        assertNotNull(icon.colorFilter)
        screen.tap(R.id.container_flash)
        assertFalse(screen.vm.isFlashMode.value!!)
        screen.close()
    }

    @Test
    fun gridButtonShowsAndHidesTheGrid() {
        val screen = CameraScreen()
        val grid = screen.view<ImageView>(R.id.imageView_grid_preview)
        screen.tap(R.id.button_more, R.id.container_grid)
        assertEquals(View.VISIBLE, grid.visibility)
        assertNotNull(grid.drawable)
        screen.tap(R.id.container_grid)
        assertEquals(View.GONE, grid.visibility)
        screen.close()
    }

    @Test
    fun tapFocusesThereWithTheRingAndShowsTheZoomBarForAWhile() {
        val screen = CameraScreen()
        val ring = screen.view<ImageView>(R.id.imageView_focus_anim)
        val zoom = screen.view<View>(R.id.seekBar_zoom)
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50))
            screen.view<View>(R.id.focusView).dispatchTouchEvent(MotionEvent.obtain(t, time, action, 150f, 200f, 0))

        // the ring is centred on the tap and starts its animation large
        assertEquals(150f - ring.width / 2 to 200f - ring.width / 2, ring.x to ring.y)
        assertEquals(1.5f, ring.scaleX)
        assertNotNull(ring.drawable)
        assertEquals(View.VISIBLE, zoom.visibility)
        screen.idle(1500)
        assertEquals(View.GONE, zoom.visibility)
        screen.close()
    }

    @Test
    fun backCancelsClosesPanelsThenAsksBeforeLeaving() {
        val screen = CameraScreen()
        val activity = screen.activity
        screen.tap(R.id.textView_background, R.id.button_capture)
        assertEquals(CameraPhase.BACKGROUND2, screen.vm.cameraPhase.value)
        activity.onBackPressed()
        assertEquals(CameraPhase.BACKGROUND1, screen.vm.cameraPhase.value)

        screen.tap(R.id.button_filter)
        activity.onBackPressed()
        assertFalse(screen.vm.isFilterOpen.value!! || screen.vm.isSilhouetteOpen.value!!)

        activity.onBackPressed()
        screen.idle()
        val snackbar = screen.view<ViewGroup>(R.id.container_snackBar).getChildAt(0)
        assertEquals(View.VISIBLE, snackbar.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        screen.close()
    }
}
