/*
 * Checks that SubActivity opens with its navigation host on the splash destination and a
 * SplashFragment as the primary child. The test sets up native graphics, swaps in a test
 * computation scheduler and grants camera and storage permissions before building the activity.
 * The Rx hooks are reset after each test so that swap does not carry into other tests.
 */
package com.talvalio.sovs.view

import android.Manifest
import androidx.navigation.fragment.NavHostFragment
import com.talvalio.sovs.R
import com.talvalio.sovs.initNativeGraphics
import com.talvalio.sovs.view.splash.SplashFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubActivityTest {

    @After
    fun resetRx() = RxJavaPlugins.reset()

    @Test
    fun launchesOnTheSplashScreen() {
        initNativeGraphics()
        // The splash waits on Rx's computation scheduler; a test scheduler holds it there.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // setup() moves the activity through create, start and resume, so the nav graph has
        // already shown its start destination when the assertions run.
        val activity = Robolectric.buildActivity(SubActivity::class.java).setup().get()

        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.splashFragment, host.navController.currentDestination!!.id)
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SplashFragment)
    }
}
