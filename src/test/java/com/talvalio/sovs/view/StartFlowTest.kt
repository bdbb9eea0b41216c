/*
 * Runs SubActivity through the start flow of splash, login, height and tutorial, checking where
 * each preference state leads. The splash delay runs on RxJava's computation scheduler, replaced
 * here by a TestScheduler, so time moves only when a test advances it. Each click or time step is
 * followed by idling the main looper. Two flags in the package-named preferences steer the flow:
 * KEY_FIRST_RUN, which the tutorial sets when it ends, and KEY_RE_LOGIN, which shows the login
 * once more. Most paths end by starting CameraActivity and finishing SubActivity.
 */
package com.talvalio.sovs.view

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.karumi.dexter.DexterActivity
import com.talvalio.sovs.R
import com.talvalio.sovs.collectRxErrors
import com.talvalio.sovs.initNativeGraphics
import com.talvalio.sovs.resetViewModelFactory
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Splash, login, height and tutorial, run from SubActivity as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartFlowTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    /**
     * Virtual clock: nothing scheduled on it runs until advanceTimeBy is called.
     */
    private val timer = TestScheduler()
    private lateinit var controller: ActivityController<SubActivity>
    /**
     * A getter, so it always reads the activity of the controller the latest launch built.
     */
    private val activity get() = controller.get()

    @Before
    fun setUp() {
        resetViewModelFactory()
        initNativeGraphics()
        // Installed before launch so the splash delay is scheduled on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler { timer }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(grant: Boolean = true) {
        // Without these grants SubActivity asks for them through Dexter's permission screen.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        controller = Robolectric.buildActivity(SubActivity::class.java).setup()
    }

    private fun passSplash() {
        // From a fresh launch this reaches the 300 ms splash delay exactly; after the first-run
        // test's 299 ms step it reaches 599 ms.
        timer.advanceTimeBy(300, TimeUnit.MILLISECONDS)
        idle()
    }

    private fun destination(): Int {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    private fun tap(id: Int) {
        // requireViewById throws if the id is not in the current layout, so tapping a screen that
        // is not shown fails the test.
        activity.requireViewById<View>(id).performClick()
        idle()
    }

    private fun assertCameraOpened() {
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deniedPermissionsShowTheDialogWhoseButtonClosesTheApp() {
        launch(grant = false)
        // SubActivity's next started activity is Dexter's permission screen, built from that
        // intent so its request can be answered.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        // Every requested permission is answered as denied.
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val denied = listOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The message is permission_deny_message followed by each denied permission on its own
        // line.
        assertEquals((listOf(app.getString(R.string.permission_deny_message)) + denied).joinToString("\n"),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun firstRunGoesFromSplashToLoginAfter300msThenSkipToHeight() {
        launch()
        // One millisecond short of the splash delay, the splash is still showing.
        timer.advanceTimeBy(299, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(R.id.splashFragment, destination())
        passSplash()
        assertEquals(R.id.loginFragment, destination())
        tap(R.id.button_login_skip)
        // On a first run, skip leads on to height rather than the camera.
        assertEquals(R.id.heightFragment, destination())
    }

    @Test
    fun reLoginShowsLoginOnceAndSkipOpensTheCamera() {
        prefs.edit().putBoolean("KEY_FIRST_RUN", true).putBoolean("KEY_RE_LOGIN", true).commit()
        launch()
        passSplash()
        assertEquals(R.id.loginFragment, destination())
        // Read with default true, so false means the flag was saved off when the login showed, and
        // the login appears only once.
        assertFalse(prefs.getBoolean("KEY_RE_LOGIN", true))
        tap(R.id.button_login_skip)
        // The first run is done, so skip opens the camera instead of height.
        assertCameraOpened()
    }

    @Test
    fun laterRunsOpenTheCameraFromTheSplash() {
        prefs.edit().putBoolean("KEY_FIRST_RUN", true).commit()
        launch()
        passSplash()
        assertCameraOpened()
    }

    @Test
    fun leavingDuringTheSplashOpensNothing() {
        prefs.edit().putBoolean("KEY_FIRST_RUN", true).commit()
        val errors = collectRxErrors()
        launch()
        // The activity is destroyed before the splash delay elapses, and the delayed step must
        // then neither fail nor start the camera.
        controller.pause().stop().destroy()
        passSplash()
        assertEquals(emptyList<Throwable>(), errors)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun heightShowsTheSavedRowSelectsTheTappedOneAndSavesItOnOk() {
        prefs.edit().putInt("SETTING_HEIGHT", 2).commit()
        launch()
        passSplash()
        tap(R.id.button_login_skip)
        val rows = activity.requireViewById<RecyclerView>(R.id.recyclerView)
        // A selected row's container has a GradientDrawable background; the result lists the
        // selected positions.
        fun selected() = (0 until 6).filter {
            rows.findViewHolderForAdapterPosition(it)!!.itemView
                .requireViewById<View>(R.id.container_height_select).background is GradientDrawable
        }
        assertEquals(6, rows.adapter!!.itemCount)
        assertEquals(listOf(2), selected())

        // Tapping row 4 moves the selection away from row 2.
        rows.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        idle()
        assertEquals(listOf(4), selected())
        tap(R.id.button_height_ok)
        // OK saves the selected index, and on a first run the flow moves on to the tutorial.
        assertEquals(4, prefs.getInt("SETTING_HEIGHT", -1))
        assertEquals(R.id.tutorialFragment, destination())
    }

    /**
     * Follows the first-run path with default settings to the tutorial pager.
     */
    private fun reachTutorial(): ViewPager {
        launch()
        passSplash()
        tap(R.id.button_login_skip)
        tap(R.id.button_height_ok)
        return activity.requireViewById(R.id.viewpager_tutorial)
    }

    private fun litDot(): Int {
        // A dot counts as lit when its drawable shares dot_color's constant state; -1 means no dot
        // is lit.
        val lit = activity.getDrawable(R.drawable.dot_color)!!.constantState
        return listOf(R.id.imageView_dot1, R.id.imageView_dot2, R.id.imageView_dot3, R.id.imageView_dot4)
            .indexOfFirst { activity.requireViewById<ImageView>(it).drawable.constantState == lit }
    }

    @Test
    fun tutorialDotsFollowThePageAndStartOnTheLastPageOpensTheCamera() {
        val pager = reachTutorial()
        assertEquals(4, pager.adapter!!.count)
        // The first page has its own layout, its image as wide as the screen and 1.7786 times as high.
        val image = pager.requireViewById<View>(R.id.tutorial_content_root).requireViewById<View>(R.id.tutorial_image)
        assertEquals(pager.width, image.width)
        assertEquals(Math.round(pager.width * 1.7786666f), image.height)
        // the screen is shorter than the image, so the text's guideline stays 2% down
        assertEquals(0.02f, (pager.requireViewById<View>(R.id.guideline_tutorial).layoutParams as ConstraintLayout.LayoutParams).guidePercent)
        assertEquals(0, litDot())
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.finish_btn).visibility)

        // Page 3 is the last of the four, where the finish button appears.
        pager.currentItem = 3
        idle()
        assertEquals(3, litDot())
        assertTrue(pager.children.any { it.findViewById<TextView>(R.id.tutorial_text)?.text?.toString() == app.getString(R.string.tutorial_3) })
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.finish_btn).visibility)
        tap(R.id.finish_btn)
        // Finishing the tutorial saves KEY_FIRST_RUN as true, so later launches go from the splash
        // to the camera.
        assertTrue(prefs.getBoolean("KEY_FIRST_RUN", false))
        assertCameraOpened()
    }

    @Test
    fun tutorialCloseMarksTheFirstRunDoneAndOpensTheCamera() {
        reachTutorial()
        // Closing the tutorial early ends the first run just as finish does.
        tap(R.id.tutorial_close)
        assertTrue(prefs.getBoolean("KEY_FIRST_RUN", false))
        assertCameraOpened()
    }
}
