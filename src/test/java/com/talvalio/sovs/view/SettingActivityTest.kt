/*
 * Checks the settings screen and its effect on the camera under Robolectric. Each test starts with
 * the camera and storage permissions granted and KEY_FIRST_RUN set, so the app treats its first
 * run as done. Switch states are compared, in the fixed order of switches, with the package-named
 * shared preferences the settings are saved to. The camera later reads the same preferences back.
 * Navigation is checked by reading the nav host's current destination after each tap has let the
 * main looper idle.
 */
package com.talvalio.sovs.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.talvalio.sovs.R
import com.talvalio.sovs.data.SilhouetteItem
import com.talvalio.sovs.initNativeGraphics
import com.talvalio.sovs.resetViewModelFactory
import com.talvalio.sovs.waitFor
import com.talvalio.sovs.view.camera.CameraViewModel
import com.talvalio.sovs.view.setting.SettingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    /**
     * The order of the list checked() returns: auto silhouette, keep previous, watermark, mute,
     * original resolution.
     */
    private val switches = intArrayOf(R.id.switch_auto_floating, R.id.switch_retain_silhouette,
        R.id.switch_watermark, R.id.switch_mute, R.id.switch_original)

    @Before
    fun firstRunDone() {
        resetViewModelFactory()
        initNativeGraphics()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Marks the first run as done, the state that StartFlowTest shows leads from the splash
        // straight to the camera.
        prefs.edit().putBoolean("KEY_FIRST_RUN", true).commit()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()

    /**
     * Idles the main looper after each click so navigation and other posted work finish before the
     * next check.
     */
    private fun SettingActivity.tap(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun SettingActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    private fun SettingActivity.checked() = switches.map { findViewById<Switch>(it).isChecked }

    @Test
    fun settingButtonOpensSettingsWhoseSwitchesTheCameraHonours() {
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup()
        // The settings entry sits behind the more button, so that is opened first.
        camera.get().findViewById<View>(R.id.button_more).performClick()
        camera.get().findViewById<View>(R.id.container_setting).performClick()
        idle()
        val started = shadowOf(camera.get()).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, started.component!!.className)
        // Paused and stopped but not destroyed, so the same camera can be restarted after the
        // settings close.
        camera.pause().stop()

        val settings = open(started)
        assertEquals(R.id.settingFragment, settings.destination())
        // Mute, watermark and original resolution all start off here, so each tap turns one on.
        settings.tap(R.id.switch_mute)
        settings.tap(R.id.switch_watermark)
        settings.tap(R.id.switch_original)
        settings.onBackPressed()
        assertTrue(settings.isFinishing)

        // Back on the camera: the next shot is silent, full size and watermarked.
        var players = 0
        // Counts MediaPlayer creations; with mute on, the capture must create none.
        ShadowMediaPlayer.setCreateListener { _, _ -> players++ }
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "SOVS").apply { mkdirs() }
        camera.restart().resume()
        // Lets delayed main-thread work of up to 500 ms run before the capture button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        camera.get().findViewById<View>(R.id.button_capture).performClick()
        // The media scan is requested once the JPEG is written.
        waitFor("photo") { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
        camera.pause().stop().destroy()
        idle()
        // The SOVS folder holds only the photo just taken.
        val jpeg = dir.listFiles()!!.single().readBytes()

        assertEquals(0, players)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, bounds)
        // 3024 pixels wide is the full-size output that original resolution selects.
        assertEquals(3024, bounds.outWidth)
        // Decoding at one eighth size turns a 3024 wide frame into 378 pixels, keeping pixel reads
        // cheap.
        val image = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, BitmapFactory.Options().apply { inSampleSize = 8 })
        val scene = image.getPixel(image.width / 2, image.height / 2)
        // Samples the lower right: at 378 wide, x runs from 283 to 358, and y covers 85% to 95% of
        // the height.
        val corner = (image.width * 3 / 4 until image.width * 19 / 20).flatMap { x ->
            (image.height * 17 / 20 until image.height * 19 / 20).map { y -> image.getPixel(x, y) } }
        // "and 0xff" keeps the blue channel of each ARGB pixel. A corner pixel differing from the
        // centre by more than 40 shows a watermark was drawn there.
        assertTrue(corner.any { Math.abs((it and 0xff) - (scene and 0xff)) > 40 })
    }

    @Test
    fun switchesShowSavedValuesAndSaveEachChange() {
        // Only auto silhouette and mute are saved, so the other three switches show off: true,
        // false, false, true, false.
        prefs.edit().putBoolean("SETTING_AUTOFLOATING", true).putBoolean("SETTING_MUTE", true).commit()
        val settings = open()
        assertEquals(listOf(true, false, false, true, false), settings.checked())

        settings.tap(R.id.switch_retain_silhouette)
        // Keep previous is saved under SETTING_MAINTAIN_PREVIOUS.
        assertTrue(prefs.getBoolean("SETTING_MAINTAIN_PREVIOUS", false))
        settings.tap(R.id.switch_watermark)
        settings.tap(R.id.switch_original)
        settings.tap(R.id.switch_mute)
        // Read with default true, so mute's false can only come from a saved value.
        assertEquals(listOf(true, true, true, false),
            listOf("SETTING_WATERMARK", "SETTING_ORIGINAL_RESOLUTION", "SETTING_AUTOFLOATING", "SETTING_MUTE")
                .map { prefs.getBoolean(it, true) })

        // Auto silhouette off turns keep-previous off and disables it.
        settings.tap(R.id.switch_auto_floating)
        // Watermark and original stay on while keep previous is forced off along with auto.
        assertEquals(listOf(false, false, true, false, true), settings.checked())
        assertFalse(settings.findViewById<Switch>(R.id.switch_retain_silhouette).isEnabled)
        assertFalse(prefs.getBoolean("SETTING_AUTOFLOATING", true))
        assertFalse(prefs.getBoolean("SETTING_MAINTAIN_PREVIOUS", true))
    }

    @Test
    fun rowsOpenStoreTutorialHeightAndTextsAndCloseSlidesDown() {
        val settings = open()
        assertEquals("1.0", settings.findViewById<TextView>(R.id.textView_version).text.toString())

        // Rate opens the store listing for the package through a market URI.
        settings.tap(R.id.button_setting_rate)
        val store = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=com.talvalio.sovs"), store.data)

        settings.tap(R.id.button_setting_tutorial)
        // The settings graph opens its own tutorial and height destinations, and their close and
        // OK buttons pop back to the settings page.
        assertEquals(R.id.tutorialFragment2, settings.destination())
        settings.tap(R.id.tutorial_close)
        assertEquals(R.id.settingFragment, settings.destination())

        settings.tap(R.id.button_setting_height)
        assertEquals(R.id.heightFragment2, settings.destination())
        settings.tap(R.id.button_height_ok)
        assertEquals(R.id.settingFragment, settings.destination())

        // Maps each text row to its title and body string ids.
        val rows = mapOf(R.id.button_setting_termofuse to (R.string.terms_of_use to R.string.terms_of_use_body),
            R.id.button_setting_policy to (R.string.privacy_policy to R.string.privacy_policy_body),
            R.id.button_setting_opensource to (R.string.open_source_license to R.string.open_source_license_body))
        for ((row, texts) in rows) {
            settings.tap(row)
            val shown = ArrayList<View>()
            settings.window.decorView.findViewsWithText(shown, app.getString(texts.first), View.FIND_VIEWS_WITH_TEXT)
            settings.window.decorView.findViewsWithText(shown, app.getString(texts.second), View.FIND_VIEWS_WITH_TEXT)
            // One view must match the title and one the body, two in all.
            assertEquals(2, shown.size)
            // Back returns to the settings page before the next row is tapped.
            settings.onBackPressed()
            idle()
        }
        assertTrue(app.getString(R.string.open_source_license_body).contains("VerticalSeekBar\nApache License 2.0"))

        val close = ArrayList<View>()
        // The close control has no id to look up, so it is found by its content description.
        settings.window.decorView.findViewsWithText(close, app.getString(R.string.settings_close),
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertEquals(R.anim.nav_slide_down, shadowOf(settings).pendingTransitionExitAnimationResourceId)
    }

    @Test
    fun cameraStartsWithTheSilhouetteTheSwitchesChose() {
        prefs.edit().putInt("SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX", 2)
            .putInt("SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX", 3).commit()
        // One SettingViewModel saves each switch pair, and each new CameraViewModel reads what was
        // saved at its creation.
        val saved = SettingViewModel(app)
        fun camera(auto: Boolean, keep: Boolean): CameraViewModel {
            saved.settingAutoFloating.value = auto
            saved.settingPreSillhouette.value = keep
            saved.updateSettings(app)
            return CameraViewModel(app)
        }
        // Auto off gives tab 0, item 0 whatever keep previous says. Auto alone gives tab 0, item
        // 1. Both together restore tab 2, item 3 from the saved indexes.
        assertSame(SilhouetteItem.silhouetteArrays[0][0], camera(false, true).selectedSilhouetteItem.value)
        assertSame(SilhouetteItem.silhouetteArrays[0][1], camera(true, false).selectedSilhouetteItem.value)
        val previous = camera(true, true)
        assertSame(SilhouetteItem.silhouetteArrays[2][3], previous.selectedSilhouetteItem.value)
        assertEquals(2, previous.currentSilhouetteTabIndex.value)
    }
}
