/*
 * Hosts the album navigation and routes the back press. When the first child of the nav host is an
 * AlbumFragment, that fragment's onBackPressed decides whether the default back runs. Otherwise
 * the default runs at once, and each default back is followed by a slide-down exit animation.
 */
package com.talvalio.sovs.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.talvalio.sovs.R
import com.talvalio.sovs.view.album.AlbumFragment

class AlbumActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        // This manager holds the nav host itself and is only used to see whether a fragment is
        // present. The nav host must exist, or the !! throws.
        val fragmentContainer = navHostFragment!!.fragmentManager
        val fragments = fragmentContainer?.fragments
        var currentFragment: Fragment? = null

        if (fragmentContainer != null && fragments != null) {
            currentFragment = fragments[0]
        }
        // A null currentFragment, from a null manager or list, sends control straight to the plain
        // back path.
        if (currentFragment != null) {
            val navHostFragmentChild =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

            // The child manager holds the navigation destinations, so index 0 is the one checked.
            val fragmentContainerChild = navHostFragmentChild!!.childFragmentManager
            val fragmentsChild = fragmentContainerChild.fragments
            if (fragmentsChild[0] is AlbumFragment) {
                val albumFragment = fragmentsChild[0] as AlbumFragment
                // True lets the activity go back. False means the fragment kept the back press.
                if (albumFragment.onBackPressed()) {
                    super.onBackPressed()
                    // Enter animation 0 means none, so only this screen slides down.
                    overridePendingTransition(0, R.anim.nav_slide_down)
                }
            }
            else {
                super.onBackPressed()
                overridePendingTransition(0, R.anim.nav_slide_down)
            }
        } else {
            super.onBackPressed()
            overridePendingTransition(0, R.anim.nav_slide_down)
        }
    }
}
