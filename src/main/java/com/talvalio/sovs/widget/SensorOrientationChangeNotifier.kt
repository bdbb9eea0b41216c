package com.talvalio.sovs.widget

import android.content.Context
import android.media.ExifInterface

import com.talvalio.sovs.camera.CustomOrientationEventListener

/**
 * Reports how far the device is turned from upright, as the codes of ScreenOrientation: 0
 * upright, 1 turned 90° clockwise (left side up), 2 upside down, 3 turned 270° (right side up).
 * Listeners are called on the main thread, and only when the code changes. The sensor is on while
 * at least one listener is added.
 */
class SensorOrientationChangeNotifier(context: Context) {

    interface Listener {
        fun onOrientationChange(orientation: Int)
    }

    enum class ScreenOrientation {
        NORMAL,
        ORIENTATION_90,
        ORIENTATION_180,
        ORIENTATION_270;

        /**
         * The EXIF orientation of a photo taken upright on screen while the device is turned this
         * way. Turned 90° clockwise, the scene's top is at the photo's left edge, so a viewer must
         * turn the photo 90° clockwise (ORIENTATION_ROTATE_90).
         */
        fun toExifRotation(): Int {
            return when (this) {
                NORMAL -> ExifInterface.ORIENTATION_NORMAL
                ORIENTATION_90 -> ExifInterface.ORIENTATION_ROTATE_90
                ORIENTATION_180 -> ExifInterface.ORIENTATION_ROTATE_180
                ORIENTATION_270 -> ExifInterface.ORIENTATION_ROTATE_270
            }
        }

        companion object {
            /**
             * An unknown code counts as upright.
             */
            fun convertIntToMember(orientation: Int): ScreenOrientation {
                return values().getOrElse(orientation) { NORMAL }
            }
        }
    }

    private val mListeners = ArrayList<Listener>()

    /**
     * The last code reported, 0 before the first report.
     */
    var orientation = 0
        private set

    private val mDetector = object : CustomOrientationEventListener(context) {
        override fun onSimpleOrientationChanged(orientation: Int) {
            this@SensorOrientationChangeNotifier.orientation = orientation
            // A copy, so a listener may remove itself while being called.
            for (listener in mListeners.toList()) {
                listener.onOrientationChange(orientation)
            }
        }
    }

    fun addListener(listener: Listener) {
        if (mListeners.contains(listener)) return
        mListeners.add(listener)
        if (mListeners.size == 1) {
            mDetector.enable()
        }
    }

    fun remove(listener: Listener) {
        if (mListeners.remove(listener) && mListeners.isEmpty()) {
            mDetector.disable()
        }
    }
}
