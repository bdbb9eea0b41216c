/*
 * Checks the silhouette sticker. It covers choosing items by tab, tap and scroll, the sticker's
 * drag, pinch and twist gestures with snapping and a vibration, the triple tap that resets it, and
 * the settings that pick a silhouette on start. Gestures are built with CameraScreen.touch, whose
 * events share one down time and step 20 ms apart. Some steps sleep in real time because the
 * sticker compares taps against the clock.
 */
package com.talvalio.sovs.view.camera

import android.content.Context
import android.os.Vibrator
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SilhouetteTest : CameraScreen() {
    private val list get() = binding.recyclerViewCamera
    private val tabs get() = binding.tabLayoutSilhouette
    private val sticker get() = binding.stickerView

    /**
     * Opening the panel for the first time selects the first item of tab 0.
     */
    private fun openPanel() {
        binding.buttonSilhouette.performClick(); settle()
    }

    @Test
    fun tabsListsTapsAndScrollsChooseTheSticker() {
        start()
        assertEquals(View.GONE, sticker.visibility)
        openPanel()
        assertSame(silhouettes(0)[0], selectedSilhouette)
        // Selecting tabs 3 down to 0 collects each tab's item count, and ending on tab 0 leaves
        // its second item selected.
        assertEquals(listOf(11, 12, 12, 7), (3 downTo 0).map { tabs.getTabAt(it)!!.select(); settle(); list.adapter!!.itemCount })
        assertSame(silhouettes(0)[1], selectedSilhouette)
        assertEquals(View.VISIBLE, sticker.visibility)

        item(3).performClick(); settle()
        assertSame(silhouettes(0)[3], selectedSilhouette)

        // A drag from 90% to 10% of the width in 0.1 steps, 20 ms apart, scrolls the list.
        val y = list.height / 2f
        touch(list, ACTION_DOWN, list.width * 0.9f, y)
        for (step in 1..8) touch(list, ACTION_MOVE, list.width * (0.9f - step * 0.1f), y)
        touch(list, MotionEvent.ACTION_UP, list.width * 0.1f, y)
        // Two settles let the scroll finish, and the item under the centre must end up selected.
        settle(); settle()
        val centred = list.getChildAdapterPosition(list.findChildViewUnder(list.width / 2f, y)!!)
        assertTrue(centred > 3)
        assertSame(silhouettes(0)[centred], selectedSilhouette)
    }

    @Test
    fun stickerDragsScalesAndSnapsBackToUprightWithAVibration() {
        start()
        openPanel()
        item(2).performClick(); settle()
        // Touch points are in the sticker's own coordinates, starting here at its centre.
        val cx = sticker.width / 2f
        val cy = sticker.height / 2f
        val x = sticker.x
        touch(sticker, ACTION_DOWN, cx, cy)
        touch(sticker, ACTION_MOVE, cx + 40f, cy)
        touch(sticker, MotionEvent.ACTION_UP, cx + 40f, cy)
        settle()
        // A 40 px drag moves the sticker by 40 px, within 1 px.
        assertEquals(x + 40f, sticker.x, 1f)

        // Each gesture waits 350 ms: a touch within 300 ms of the last one flips the sticker.
        fun twoFingers(degrees: Int, half: Float, action: Int) {
            val a = Math.toRadians(degrees.toDouble())
            touch(sticker, action, cx - half * cos(a).toFloat(), cy - half * sin(a).toFloat(),
                cx + half * cos(a).toFloat(), cy + half * sin(a).toFloat())
        }
        // Encodes a second finger going down, with pointer index 1 in the action's index bits.
        val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        Thread.sleep(350)
        touch(sticker, ACTION_DOWN, cx - 150f, cy)
        // The fingers start 300 px apart and spread to 600, 800 and 1100 apart, so the sticker
        // scales up evenly.
        twoFingers(0, 150f, secondDown)
        for (half in listOf(300f, 400f, 550f)) twoFingers(0, half, ACTION_MOVE)
        assertTrue(sticker.scaleY > 1.2f)
        assertEquals(sticker.scaleX, sticker.scaleY)

        // A quick 45 degree twist turns it by 15; turning back slowly, it snaps to 0 near upright.
        Thread.sleep(350)
        touch(sticker, ACTION_DOWN, cx - 150f, cy)
        twoFingers(0, 150f, secondDown)
        // The twist is made in 15 steps of 3 degrees, 20 ms apart.
        for (d in 3..45 step 3) twoFingers(d, 150f, ACTION_MOVE)
        assertEquals(15f, sticker.rotation, 0.01f)
        // Turning back one degree per event ends with the rotation at exactly 0 and a single 30 ms
        // vibration.
        for (d in 44 downTo 0) twoFingers(d, 150f, ACTION_MOVE)
        assertEquals(0f, sticker.rotation)
        val vibrator = fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        assertEquals(30L, shadowOf(vibrator).milliseconds)
    }

    @Test
    fun onlyTwoTapsWithin300MsResetTheSticker() {
        start()
        openPanel()
        item(2).performClick(); settle()
        val selected = item(2)
        // The rotation is set directly so that a reset is visible.
        sticker.rotation = 30f
        // The sleeps keep the first two taps more than 300 ms apart so neither resets the sticker.
        // The third tap follows the second at once and resets the rotation, while the selection
        // stays on item 2.
        Thread.sleep(350)
        selected.performClick()
        Thread.sleep(350)
        selected.performClick()
        assertEquals(30f, sticker.rotation)
        selected.performClick()
        assertEquals(0f, sticker.rotation)
        assertSame(silhouettes(0)[2], selectedSilhouette)
    }

    @Test
    fun settingsShowTheFirstOrThePreviousSilhouetteOnStart() {
        // With SETTING_AUTOFLOATING on, the sticker shows the second item of tab 0 without the
        // panel being opened.
        start("SETTING_AUTOFLOATING")
        assertSame(silhouettes(0)[1], selectedSilhouette)
        assertEquals(View.VISIBLE, sticker.visibility)

        prefs.edit().putBoolean("SETTING_MAINTAIN_PREVIOUS", true).commit()
        openPanel()
        tabs.getTabAt(2)!!.select(); settle()
        item(3).performClick(); settle()
        // Picking item 3 on tab 2 stores both indexes once SETTING_MAINTAIN_PREVIOUS is on.
        assertEquals(2, prefs.getInt("SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX", -1))
        assertEquals(3, prefs.getInt("SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX", -1))

        // Reopening the screen restores the saved silhouette, and the panel opens on its tab.
        start()
        assertSame(silhouettes(2)[3], selectedSilhouette)
        openPanel()
        assertEquals(2, tabs.selectedTabPosition)
        assertEquals(12, list.adapter!!.itemCount)
        // Choosing item 0 on tab 0 saves index 0 and hides the sticker.
        tabs.getTabAt(0)!!.select(); settle()
        item(0).performClick(); settle()
        assertEquals(0, prefs.getInt("SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX", -1))
        assertEquals(View.GONE, sticker.visibility)
    }
}
