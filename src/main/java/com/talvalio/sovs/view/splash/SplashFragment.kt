/*
 * Shows the splash layout, asks PermissionHelper for permissions each time the view is created,
 * and then picks the first screen. The fragment passes itself to PermissionHelper as the
 * PermissionListener. A grant schedules routing to login or to the camera activity, chosen from
 * the KEY_FIRST_RUN and KEY_RE_LOGIN shared-preference flags. A refusal shows a dialog that can
 * only close the activity.
 */
package com.talvalio.sovs.view.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.talvalio.sovs.R
import com.talvalio.sovs.helper.ActivityHelper
import com.talvalio.sovs.helper.PermissionHelper
import com.talvalio.sovs.helper.PermissionListener
import com.talvalio.sovs.helper.getSPBoolean
import com.talvalio.sovs.helper.saveSPBoolean

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class SplashFragment : Fragment(), PermissionListener {

    private lateinit var mContainer: ViewGroup

    /**
     * Holds the pending routing timer so onDestroyView can cancel it; it stays null until a grant
     * arrives.
     */
    private var mRoutingDisposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mContainer = inflater.inflate(R.layout.fragment_splash, container, false) as ViewGroup

        checkPermissions();

        return mContainer
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mRoutingDisposable?.dispose()
    }

    private fun checkPermissions() {
        PermissionHelper.requestPermissions(activity!!, this)
    }

    private fun navigateCamera() {
        ActivityHelper.navigateCameraActivity(activity);
    }

    private fun navigateLoginFragment() {
        findNavController().navigate(R.id.action_splashFragment_to_loginFragment)
    }

    override fun onPermissionGranted() {
        // Routing waits 300 ms and then runs on the main thread. The timer is disposed with the
        // view, and a new view asks for the permissions again.
        mRoutingDisposable = Single.timer(300L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // TutorialFragment sets KEY_FIRST_RUN to true when its tutorial is first closed,
                // so until then every launch routes to login.
                if (context != null && !context!!.getSPBoolean("KEY_FIRST_RUN")) {
                    navigateLoginFragment()
                } else if (context != null && context!!.getSPBoolean("KEY_RE_LOGIN")) {
                    navigateLoginFragment()
                    // The flag is cleared only after navigating, so it sends one launch to login
                    // and later launches fall through to the camera branch.
                    context?.saveSPBoolean("KEY_RE_LOGIN", false)
                } else {
                    navigateCamera()
                }
            }
    }

    override fun onPermissionShouldBeGranted(message: String) {
        // The dialog's only button finishes the activity, so a refused permission ends the screen
        // instead of asking again.
        AlertDialog.Builder(context!!)
            .setTitle(R.string.app_name)
            .setMessage(message)
            .setIcon(R.drawable.login_logo_03)
            .setPositiveButton(R.string.yes) { dialog, which ->
                activity?.finish()
            }.show()
    }
}
