/*
 * Hosts the camera navigation and passes back presses and volume keys to the first fragment under
 * the nav host. A fragment implementing OnBackPressedListener decides by its return value whether
 * the activity finishes. Any other fragment lets the nav controller pop, and the activity finishes
 * only when nothing is left to pop. Volume up and volume down both reach
 * CameraFragment.onVolumeKeyDown while that fragment is shown; other keys or fragments fall to the
 * default handling.
 */
package com.talvalio.sovs.view

import android.os.Bundle
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation

import com.talvalio.sovs.R
import com.talvalio.sovs.view.camera.CameraFragment
import com.talvalio.sovs.widget.OnBackPressedListener

class CameraActivity : AppCompatActivity() {

    companion object {
        private val TAG = CameraActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        // The child manager holds the destinations, and index 0 is taken as the one on screen.
        val fragmentContainer = navHostFragment!!.childFragmentManager
        val fragments = fragmentContainer.fragments

        val controller = Navigation.findNavController(this, R.id.nav_host_fragment)
        if (fragments[0] is OnBackPressedListener) {
            val fragment = fragments[0] as OnBackPressedListener

            if (fragment.onBackPressed()) {
                finishActivity()
            }
        }
        else if (!controller.popBackStack()) {
            finishActivity()
        }
    }

    private fun finishActivity() {
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        val fragmentContainer = navHostFragment!!.childFragmentManager
        val fragments = fragmentContainer.fragments

        if (fragments[0] is CameraFragment) {

            if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
                val fragment = fragments[0] as CameraFragment
                fragment.onVolumeKeyDown()
                // Returning true consumes the key, so the default volume handling does not run.
                return true
            }
            else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                val fragment = fragments[0] as CameraFragment
                fragment.onVolumeKeyDown()
                return true
            }
        }

        return super.onKeyDown(keyCode, event)
    }

}
