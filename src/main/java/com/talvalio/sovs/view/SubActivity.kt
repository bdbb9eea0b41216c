package com.talvalio.sovs.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.talvalio.sovs.R

/**
 * Launcher. Its nav host runs splash, login, height and tutorial; the camera opens as a separate
 * activity and finishes this one.
 */
class SubActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sub)
    }
}
