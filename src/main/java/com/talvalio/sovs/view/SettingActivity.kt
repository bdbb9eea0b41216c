package com.talvalio.sovs.view

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.talvalio.sovs.R

class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
    }

    /**
     * The nav host pops its own screens first; when back closes the activity, it slides down.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        // Zero enter animation, so only the leaving screen animates.
        overridePendingTransition(0, R.anim.nav_slide_down)
    }
}
