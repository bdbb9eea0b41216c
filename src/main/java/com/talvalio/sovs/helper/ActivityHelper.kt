/*
 * Switches between activities with the usual transition animation turned off or replaced: one
 * method swaps the current activity for CameraActivity, one closes it with a slide-down exit, and
 * one restarts the task at SubActivity. Each method takes a nullable activity and does nothing
 * when it is null.
 */
package com.talvalio.sovs.helper

import android.app.Activity
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.talvalio.sovs.R
import com.talvalio.sovs.view.CameraActivity
import com.talvalio.sovs.view.SubActivity

object ActivityHelper {

    fun navigateCameraActivity(activity: Activity?) {
        if (activity == null) return
        Intent(activity, CameraActivity::class.java).apply {
            activity?.startActivity(this)
            // Called right after startActivity, the zero animations suppress the enter and exit
            // transition of this switch.
            activity?.overridePendingTransition(0,0)
            activity?.finish()
        }
    }

    fun popActivityWithoutTransition(activity: Activity?) {
        activity?.finish()
        activity?.overridePendingTransition(0,R.anim.nav_slide_down)
    }

    fun popActivitiesToLoginFragment(activity: Activity?) {
        if (activity == null) return
        Intent(activity, SubActivity::class.java).apply {
            // With NEW_TASK and CLEAR_TASK together, SubActivity becomes the root of a fresh task
            // and every activity already in that task is removed, so back cannot return to them.
            flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK
            activity?.startActivity(this)
            activity?.overridePendingTransition(0,0)
        }
    }
}
