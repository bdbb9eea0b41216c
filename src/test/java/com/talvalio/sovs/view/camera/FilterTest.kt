/*
 * Checks the filter feature. It covers the filter list, the lookup image and saved intensity
 * reaching both the live preview's filter group and the copy made for capture, swipes that cycle
 * through the filters with wrap-around, the intensity bar hiding after a timeout, and the
 * brightness bar. The view model's current filter group is read afresh on each use. Its first
 * merged filter carries the brightness and its second the lookup table.
 */
package com.talvalio.sovs.view.camera

import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.talvalio.sovs.R
import com.talvalio.sovs.data.FilterItem
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FilterTest : CameraScreen() {
    private val filters = FilterItem.items
    private val group get() = vm.currentFilterGroup.value!!
    /**
     * The cast assumes the group's second merged filter is the lookup filter.
     */
    private val lookup get() = group.mergedFilters[1] as GPUImageLookupFilter
    private val bar get() = binding.seekBarFilterIntensity

    @Test
    fun chosenFilterAndItsSavedIntensityReachThePreviewAndTheCapture() {
        start()
        binding.buttonFilter.performClick(); settle()
        assertEquals(25, binding.recyclerViewCamera.adapter!!.itemCount)
        item(3).performClick(); settle()
        assertSame(filters[3], vm.selectedFilterItem.value)
        assertSame(group, fragment.mGpuImageView!!.filter)
        assertTrue(lookup.bitmap.sameAs(BitmapFactory.decodeResource(fragment.resources, filters[3].lookupId!!)))
        assertEquals("SOME 03", binding.textViewFilterAnimation.text)

        // Tapping the already selected filter again brings up its intensity bar.
        item(3).performClick(); settle()
        assertEquals(View.VISIBLE, bar.visibility)
        // Touches land at fractions of the track between the paddings, so dragging from 0.5 to 0.8
        // sets the intensity to 80%.
        val width = bar.width - bar.paddingLeft - bar.paddingRight
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to .5f, MotionEvent.ACTION_MOVE to .8f, MotionEvent.ACTION_UP to .8f))
            touch(bar, action, bar.paddingLeft + width * at, bar.height / 2f)
        settle()
        // The intensity is stored per filter, under that filter's own key.
        assertEquals(0.8f, prefs.getFloat("SO 3", 0f), 0.001f)

        item(4).performClick(); settle()
        // Another filter shows its own value, 50 here, and going back restores 80 from the saved
        // setting.
        assertEquals(50, bar.progress)
        item(3).performClick(); settle()
        assertEquals(80, bar.progress)
        assertEquals(0.8f, lookup.parameter("intensity"), 0.001f)
        // copyFilters is called in the view model's scope, and the copy must carry the same
        // intensity and lookup image as the preview.
        val captured = with(vm) { group.copyFilters() }.mergedFilters[1] as GPUImageLookupFilter
        assertEquals(0.8f, captured.parameter("intensity"), 0.001f)
        assertTrue(captured.bitmap.sameAs(lookup.bitmap))
    }

    @Test
    fun swipesStepToTheNextOrPreviousFilterAndWrapAround() {
        start()
        val label = binding.textViewFilterAnimation
        // A leftward fling steps forward one filter, and the label is placed at the screen's right
        // edge.
        fling(binding.focusView, -400f)
        assertSame(filters[2], vm.selectedFilterItem.value)
        assertEquals(CameraFragment.mScreenWidth.toFloat(), label.x)
        // Two rightward flings step back to the first filter, with the label placed its own width
        // off the left edge.
        fling(binding.focusView, 400f)
        fling(binding.focusView, 400f)
        assertSame(filters[0], vm.selectedFilterItem.value)
        assertEquals(-label.width.toFloat(), label.x)
        // From the first filter, a rightward fling wraps to the last of the 25, and a leftward
        // fling wraps back.
        fling(binding.focusView, 400f)
        assertSame(filters[24], vm.selectedFilterItem.value)
        fling(binding.focusView, -400f)
        assertSame(filters[0], vm.selectedFilterItem.value)
    }

    @Test
    fun intensityBarFadesAfterThreeSecondsAndOriginalHasNone() {
        start()
        binding.buttonFilter.performClick(); settle()
        item(1).performClick(); settle()
        assertEquals(View.VISIBLE, bar.visibility)
        // Three seconds on the test scheduler hide the bar, which shows the timeout runs on Rx's
        // computation timers.
        scheduler.advanceTimeBy(3, TimeUnit.SECONDS); settle()
        assertEquals(View.GONE, bar.visibility)

        // Switching to the first filter straight after another tap, and tapping it again, never
        // shows a bar, and its adjust icon stays hidden.
        item(1).performClick()
        item(0).performClick(); settle()
        assertEquals(View.GONE, bar.visibility)
        item(0).performClick(); settle()
        assertEquals(View.GONE, bar.visibility)
        assertEquals(View.GONE, item(0).findViewById<View>(R.id.imageView_adjust).visibility)
    }

    @Test
    fun brightnessBarSetsTheBrightnessOfTheFilterGroup() {
        start()
        binding.buttonMore.performClick()
        binding.containerBrightness.performClick(); settle()
        assertEquals(View.VISIBLE, binding.seekBarBrightness.visibility)
        val brightness = binding.seekBarBrightness.getChildAt(0) as SeekBar
        // Reads the brightness field of the group's first merged filter.
        fun level() = group.mergedFilters[0].parameter("brightness")

        // Progress 80 gives 0.2 and 50 gives 0, consistent with (progress - 50) / 150.
        brightness.progress = 80; settle()
        assertEquals(0.2f, level(), 0.001f)
        // Progress 52 is moved to 50, the neutral level.
        brightness.progress = 52; settle()
        assertEquals(50, brightness.progress)
        assertEquals(0f, level(), 0.001f)
        brightness.progress = 20; settle()
        // The brightness carries over when a fling changes the filter, so progress 20 gives -0.2
        // on the new group.
        fling(binding.focusView, -400f); settle()
        assertSame(filters[2], vm.selectedFilterItem.value)
        assertEquals(-0.2f, level(), 0.001f)
    }
}
