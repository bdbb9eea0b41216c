/*
 * Checks the camera screen's controls on a 360x640 dp screen. It covers the ratio bars and square
 * shots, switching between the back and front cameras (including a switch that fails), the torch,
 * the grid overlay, tap to focus with the zoom bar, and the order in which back presses act. Each
 * test opens the screen through CameraScreen and drives it with clicks, touch events and the
 * shared clocks. Tests poll with real sleeps wherever the camera finishes its work away from the
 * main thread.
 */
package com.talvalio.sovs.view.camera

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.talvalio.sovs.R
import com.talvalio.sovs.collectRxErrors
import com.talvalio.sovs.data.Camera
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
class CameraControlsTest : CameraScreen() {

    @Test
    fun ratioButtonTogglesTheHideBarsAndSquareShots() {
        start()
        val bars = listOf(R.id.container_top_hide, R.id.container_bottom_hide).map { view<View>(it) }
        // After the ratio tap and 400 ms of animation, both hide bars are fully scaled in.
        tap(R.id.button_ratio)
        idle(400)
        assertEquals(listOf(1f, 1f), bars.map { it.scaleY })
        tap(R.id.button_capture)
        // The square shot is cut to the 1944-pixel short side of the 2592x1944 picture.
        assertEquals(1944 to 1944, size(awaitPhotos(1)[0]))

        tap(R.id.button_ratio)
        idle(400)
        // A second tap goes back to 4:3 and collapses both bars to zero height.
        assertEquals(listOf(0f, 0f), bars.map { it.scaleY })
    }

    @Test
    fun switchRebuildsThePreviewAndTheFrontCameraShoots() {
        start()
        val container = view<ViewGroup>(R.id.container_cameraView)
        // Kept so the test can show that the switch builds a new preview view instead of reusing
        // the old one.
        val backPreview = container.getChildAt(0)
        tap(R.id.button_rotation)
        // Right after the tap, the switch is in progress and the GPU preview has been taken out of
        // the container.
        assertTrue(vm.cameraRotating.value!!)
        assertFalse(container.getChildAt(0) is GPUImageView)

        // Polls up to 100 times, 50 ms apart, for the new GPUImageView to appear while the front
        // camera opens.
        repeat(100) { if (container.getChildAt(0) !is GPUImageView) { Thread.sleep(50); idle() } }
        assertNotSame(backPreview, container.getChildAt(0) as GPUImageView)
        // After a further second, the rotating flag is cleared and the capture flash overlay is
        // hidden.
        idle(1000)
        assertFalse(vm.cameraRotating.value!!)
        assertEquals(View.GONE, view<View>(R.id.view_capture_flash).visibility)

        // turned 270° and mirrored, then cropped square
        tap(R.id.button_ratio, R.id.button_capture)
        assertEquals(1944 to 1944, size(awaitPhotos(1)[0]))
    }

    @Test
    fun aFailedSwitchStillUncoversThePreview() {
        start()
        // This list must still be empty once the failed switch has run its course.
        val errors = collectRxErrors()
        // the front camera is busy when the switch opens it
        val front = fragment.frontCamera
        var busy = true
        // The replacement Camera throws on its first lens lookup only: busy.also hands back true
        // and sets busy to false, so the check fails once and later calls reach the original front
        // camera's lensPosition.
        fragment.frontCamera = Camera({ check(!busy.also { busy = false }) { "The front camera is in use" }; front.lensPosition(it) }, front.configuration)
        tap(R.id.button_rotation)
        val container = view<ViewGroup>(R.id.container_cameraView)
        repeat(100) { if (container.getChildAt(0) !is GPUImageView) { Thread.sleep(50); idle() } }
        idle(1000)
        assertEquals(emptyList<Throwable>(), errors)
        // Even after the failure, a preview is back in the container, the rotating flag is cleared
        // and the flash overlay is hidden.
        assertTrue(container.getChildAt(0) is GPUImageView)
        assertFalse(vm.cameraRotating.value!!)
        assertEquals(View.GONE, view<View>(R.id.view_capture_flash).visibility)
    }

    @Test
    fun torchWorksOnTheBackCameraOnly() {
        start()
        val icon = view<ImageView>(R.id.imageView_flash)
        // Opens the more panel, then turns the torch on, and the icon carries no color filter on
        // the back camera.
        tap(R.id.button_more, R.id.container_flash)
        assertTrue(vm.isFlashMode.value!!)
        assertNull(icon.colorFilter)

        tap(R.id.button_rotation)
        // Each round sleeps 50 ms and advances a second on both clocks until the switch finishes.
        repeat(100) { if (vm.cameraRotating.value!!) { Thread.sleep(50); idle(1000) } }
        // Switching to the front camera turns the torch off and tints its icon, and a further tap
        // leaves it off.
        assertFalse(vm.isFlashMode.value!!)
        assertNotNull(icon.colorFilter)
        tap(R.id.container_flash)
        assertFalse(vm.isFlashMode.value!!)
    }

    @Test
    fun gridButtonShowsAndHidesTheGrid() {
        start()
        val grid = view<ImageView>(R.id.imageView_grid_preview)
        tap(R.id.button_more, R.id.container_grid)
        assertEquals(View.VISIBLE, grid.visibility)
        assertNotNull(grid.drawable)
        tap(R.id.container_grid)
        assertEquals(View.GONE, grid.visibility)
    }

    @Test
    fun tapFocusesThereWithTheRingAndShowsTheZoomBarForAWhile() {
        start()
        val ring = view<ImageView>(R.id.imageView_focus_anim)
        val zoom = view<View>(R.id.seekBar_zoom)
        // Both events share the down time t, and the up comes 50 ms after the down at the same
        // point (150, 200), so the gesture is a tap rather than a drag.
        val t = SystemClock.uptimeMillis()
        for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 50))
            view<View>(R.id.focusView).dispatchTouchEvent(MotionEvent.obtain(t, time, action, 150f, 200f, 0))

        // the ring is centred on the tap and starts its animation large
        assertEquals(150f - ring.width / 2 to 200f - ring.width / 2, ring.x to ring.y)
        assertEquals(1.5f, ring.scaleX)
        assertNotNull(ring.drawable)
        assertEquals(View.VISIBLE, zoom.visibility)
        // After 1.5 s the zoom bar is hidden again.
        idle(1500)
        assertEquals(View.GONE, zoom.visibility)
    }

    @Test
    fun backCancelsClosesPanelsThenAsksBeforeLeaving() {
        start()
        tap(R.id.textView_background, R.id.button_capture)
        assertEquals(CameraPhase.BACKGROUND2, vm.cameraPhase.value)
        // The first back press steps from BACKGROUND2 to BACKGROUND1 instead of leaving the
        // screen.
        activity.onBackPressed()
        assertEquals(CameraPhase.BACKGROUND1, vm.cameraPhase.value)

        tap(R.id.button_filter)
        // With the filter panel open, back closes it and leaves neither panel open.
        activity.onBackPressed()
        assertFalse(vm.isFilterOpen.value!! || vm.isSilhouetteOpen.value!!)

        // With nothing left to close, the first back press shows the snackbar and keeps the
        // activity, and only a second press finishes it.
        activity.onBackPressed()
        idle()
        val snackbar = view<ViewGroup>(R.id.container_snackBar).getChildAt(0)
        assertEquals(View.VISIBLE, snackbar.visibility)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
