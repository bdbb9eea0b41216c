/*
 * Exercises the shutter end to end on a 360x640 dp screen. It covers the shutter sound, the flash
 * overlay, and the saved JPEG's name, size, EXIF orientation and media-scan broadcast, as well as
 * the volume keys, the timer countdown, device rotation and the watermark. Every MediaPlayer that
 * gets created is recorded so tests can count the sounds that started. Photos are awaited through
 * CameraScreen's polling. The watermark check works on the image as a viewer would see it after
 * the EXIF rotation.
 */
package com.talvalio.sovs.view.camera

import android.content.Intent
import android.graphics.*
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.ExifInterface
import android.net.Uri
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.talvalio.sovs.R
import com.talvalio.sovs.data.TimerState
import com.talvalio.sovs.helper.addWatermark
import com.talvalio.sovs.helper.exifToDegrees
import com.talvalio.sovs.widget.SensorOrientationChangeNotifier.ScreenOrientation
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class CameraCaptureTest : CameraScreen() {
    // Filled in creation order by the create listener set in recordSounds.
    private val sounds = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun recordSounds() {
        // Gives every media source a 100 ms duration and no preparation delay, so players can
        // reach the started state.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> sounds += player }
    }

    // Counts only players that are in STARTED at the moment of the call.
    private fun soundsPlayed() = sounds.count { it.state == ShadowMediaPlayer.State.STARTED }

    @Test
    fun shutterTakesAnUprightPhotoWithFlashSoundExifAndScan() {
        start()
        val flash = view<View>(R.id.view_capture_flash)
        view<View>(R.id.button_capture).performClick()
        // The flash overlay appears at once on the tap and is hidden again once the main looper
        // drains.
        assertEquals(View.VISIBLE, flash.visibility)
        assertEquals(1, soundsPlayed())
        idle()
        assertEquals(View.GONE, flash.visibility)

        val photo = awaitPhotos(1).single()
        assertTrue(photo.name.matches(Regex("\\d{8}_\\d{6}_\\d+\\.jpg")))
        // the third largest 4:3 picture, 2592x1944, turned upright for the back camera
        assertEquals(1944 to 2592, size(photo))
        // Since the pixels are already upright, the EXIF tag says no rotation is needed.
        assertEquals(ExifInterface.ORIENTATION_NORMAL, exif(photo))
        // Requires a scan broadcast for exactly this file's URI.
        assertTrue(shadowOf(app).broadcastIntents.any {
            it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE && it.data == Uri.fromFile(photo)
        })
    }

    @Test
    fun volumeKeysShootMutedAtTheOriginalResolution() {
        // Each named preference is set to true before the screen opens.
        start("SETTING_MUTE", "SETTING_ORIGINAL_RESOLUTION")
        // withIndex pairs each key with the number of photos already saved, so the nth key press
        // must add the nth file, at the full 3024x4032.
        for ((count, key) in listOf(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP).withIndex()) {
            // onKeyDown returning true means the activity consumed the volume key.
            assertTrue(activity.onKeyDown(key, KeyEvent(KeyEvent.ACTION_DOWN, key)))
            assertEquals(3024 to 4032, size(awaitPhotos(count + 1)[count]))
        }
        // With SETTING_MUTE on, no player is started for either shot.
        assertEquals(0, soundsPlayed())
    }

    @Test
    fun aSecondShotAndTheControlsWaitUntilTheFirstIsProcessed() {
        start()
        // no time passes between the taps, so the first picture is still on its way
        for (id in listOf(R.id.button_capture, R.id.button_capture, R.id.button_ratio)) view<View>(id).performClick()
        // The ratio tap made during processing has no effect, so the ratio stays 4:3.
        assertEquals(CameraRatio.RATIO43, vm.cameraRatio.value)
        awaitPhotos(1)
        // Half a second more gives a queued second shot time to save, so still having one photo
        // shows the second tap was dropped rather than delayed.
        Thread.sleep(500)
        assertEquals(1, awaitPhotos(1).size)
        tap(R.id.button_capture)
        awaitPhotos(2)
    }

    @Test
    fun aShotTheCameraCannotDeliverFreesTheShutter() {
        start()
        // the camera goes away, so the first shot brings no picture
        fragment.fotoapparat.stop()
        tap(R.id.button_capture)
        // the empty result reaches the main thread, then the processing on Rx's scheduler
        repeat(40) { Thread.sleep(50); idle() }
        // Restarting the camera before the next tap checks that the failed shot released the
        // shutter instead of leaving it busy.
        fragment.fotoapparat.start()
        tap(R.id.button_capture)
        awaitPhotos(1)
    }

    @Test
    fun timerStepsThroughItsDelaysAndCountsDownBeforeTheShot() {
        start()
        // Each tap on the timer container advances the cycle, and reading the state after each of
        // four taps shows the full loop back to NONE.
        val states = (1..4).map { tap(R.id.container_timer); vm.currentTimerState.value }
        assertEquals(listOf(TimerState.TIMER3, TimerState.TIMER5, TimerState.TIMER10, TimerState.NONE), states)

        val count = view<TextView>(R.id.textView_timer_count)
        assertEquals(View.GONE, count.visibility)
        // A fifth tap picks TIMER3 again just before the shot.
        tap(R.id.container_timer, R.id.button_capture)
        // Each sample reads the label and then advances one second on both clocks, so the samples
        // are the countdown at 0, 1 and 2 seconds.
        val shown = (1..3).map { (count.text.toString() to count.visibility).also { idle(1000) } }
        assertEquals(listOf("3", "2", "1").map { it to View.VISIBLE }, shown)
        // There is still no file after three seconds, because the shot waits for the count to end.
        assertTrue(photos().isEmpty())
        idle(1000)
        assertEquals(View.GONE, count.visibility)
        awaitPhotos(1)
    }

    @Test
    fun turningTheDeviceTurnsTheIconsTheWatermarkAndTheExif() {
        // Auto-rotate is switched on and a shadow accelerometer is registered before the screen
        // starts, so the activity can find the sensor when it starts.
        Settings.System.putInt(app.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 1)
        val sensors = shadowOf(app.getSystemService(SensorManager::class.java))
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        start("SETTING_WATERMARK")

        // left side up: gravity along -x
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(-9.8f, 0f, 0f)).build())
        // 600 ms on both clocks lets the orientation change reach the icons.
        idle(600)
        // The album icon turned to -90 degrees shows the controls counter-rotated for the
        // left-side-up device.
        assertEquals(-90f, view<View>(R.id.button_album).rotation)

        tap(R.id.button_capture)
        val photo = awaitPhotos(1).single()
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, exif(photo))
        // The photo is decoded at one eighth of its size for cheap pixel sampling, then turned by
        // 90 degrees as a viewer honouring ROTATE_90 would show it.
        val small = photo.inputStream().use { BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = 8 })!! }
        assertWatermarkBottomRight(small.turned(90))
    }

    @Test
    fun theWatermarkSitsBottomRightOfThePhotoAsShownInEveryOrientation() {
        // For each orientation, a black 300x400 bitmap gets the watermark and is then turned by
        // that orientation's EXIF rotation, and the mark must land bottom right every time.
        for (orientation in ScreenOrientation.values()) {
            val photo = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }
                .addWatermark(app.resources, orientation)
            assertWatermarkBottomRight(photo.turned(orientation.toExifRotation().exifToDegrees()))
        }
    }

    // createBitmap works out the rotated bounds, so turning a 300x400 bitmap by 90 degrees gives a
    // 400x300 copy.
    private fun Bitmap.turned(degrees: Int) =
        Bitmap.createBitmap(this, 0, 0, width, height, Matrix().apply { postRotate(degrees.toFloat()) }, false)

    /** [shown] is the photo as a viewer sees it, turned by its EXIF orientation. */
    private fun assertWatermarkBottomRight(shown: Bitmap) {
        // The green value at the centre is the scene's baseline, and a sample counts as watermark
        // when its green exceeds that baseline by more than 40.
        val scene = Color.green(shown.getPixel(shown.width / 2, shown.height / 2))
        fun mark(x: Float, y: Float) = Color.green(shown.getPixel((shown.width * x).toInt(), (shown.height * y).toInt())) - scene > 40
        // The sample at 85% of the width and 93% of the height must show the mark, for example
        // (255, 372) on a 300x400 image, and the other three corners must not.
        assertTrue(mark(0.85f, 0.93f))
        assertTrue(!mark(0.15f, 0.93f) && !mark(0.85f, 0.07f) && !mark(0.15f, 0.07f))
    }
}
