/*
 * Drives background mode on the camera screen and checks the phase the view model holds. Tapping
 * the background label enters BACKGROUND1. A first shot moves to BACKGROUND2 with a preview image
 * and the silhouette tabs, and a second shot saves a photo. Cancel goes back to BACKGROUND1 and
 * clears the preview. The second test checks that horizontal flings on the bottom container change
 * the phase only when the panels are closed and the back camera is in use.
 */
package com.talvalio.sovs.view.camera

import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundModeTest : CameraScreen() {
    /**
     * This is read afresh on each access, since vm is looked up through the current fragment every
     * time.
     */
    private val phase get() = vm.cameraPhase.value

    @Test
    fun firstShotKeepsThePreviewAndOpensSilhouettesSecondShotCaptures() {
        // photos() returns an empty list while the folder is missing, so the folder is created
        // before the second shot is awaited.
        pictures.parentFile!!.mkdirs()
        start()
        binding.textViewBackground.performClick(); settle()
        assertEquals(CameraPhase.BACKGROUND1, phase)
        assertEquals(View.VISIBLE, binding.imageViewBackgroundModePreview.visibility)

        binding.buttonCapture.performClick(); settle()
        assertEquals(CameraPhase.BACKGROUND2, phase)
        assertNotNull(binding.imageViewBackgroundPreview.drawable)
        assertEquals(View.VISIBLE, binding.tabLayoutSilhouette.visibility)
        assertEquals(View.VISIBLE, binding.buttonCancelBackground.visibility)

        binding.buttonCapture.performClick()
        // Saving spans the main looper and the test scheduler, so the test allows up to 20 rounds
        // of settling and firing due Rx actions, and skips the rest once a file exists.
        repeat(20) { if (photos().isEmpty()) { settle(); scheduler.triggerActions() } }
        assertEquals(1, photos().size)

        binding.buttonCancelBackground.performClick(); settle()
        assertEquals(CameraPhase.BACKGROUND1, phase)
        assertNull(binding.imageViewBackgroundPreview.drawable)
        assertEquals(View.GONE, binding.buttonCancelBackground.visibility)
    }

    @Test
    fun firstShotSkipsTheTimerAndSwipesWorkWithPanelsClosedOnTheBackCamera() {
        start()
        binding.buttonMore.performClick()
        binding.containerTimer.performClick()
        // A leftward fling from the normal phase enters BACKGROUND1, even with the more panel and
        // the timer just toggled.
        fling(binding.containerBottom, -300f)
        assertEquals(CameraPhase.BACKGROUND1, phase)
        // Even with a timer chosen, the first shot reaches BACKGROUND2 after a single settle.
        binding.buttonCapture.performClick(); settle()
        assertEquals(CameraPhase.BACKGROUND2, phase)
        fling(binding.containerBottom, 300f)
        assertEquals(CameraPhase.BACKGROUND2, phase)
        // Closing the silhouette panel that the first shot opened is what lets the next rightward
        // fling return to NORMAL.
        binding.buttonSilhouette.performClick(); settle()
        fling(binding.containerBottom, 300f)
        assertEquals(CameraPhase.NORMAL, phase)

        binding.buttonRotation.performClick()
        // The switch to the front camera rebuilds the preview, so settling repeats while
        // mGpuImageView is null, up to 20 times.
        repeat(20) { if (fragment.mGpuImageView == null) settle() }
        assertEquals(CameraRotation.FRONT, vm.cameraRotation.value)
        // On the front camera, a leftward fling does not enter background mode.
        fling(binding.containerBottom, -300f)
        assertEquals(CameraPhase.NORMAL, phase)
    }
}
