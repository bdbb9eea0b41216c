/*
 * Data-binding adapters for the tutorial layouts. gifSrc loads a resource through Glide and forces
 * GIF decoding for everything except tutorial_0, which Glide decodes as it chooses, and text
 * ignores a zero string id.
 */
@file:JvmName("TutorialContentFragmentKt")

package com.talvalio.sovs.view.tutorial

import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.talvalio.sovs.R

@BindingAdapter("android:gifSrc")
fun ImageView.setGifResource(@DrawableRes resource: Int) {
    if (resource == R.raw.tutorial_0) {
        Glide.with(this)
            .load(resource)
            .into(this)
    } else {
        Glide.with(this)
            .asGif()
            .load(resource)
            .into(this)
    }
}

@BindingAdapter("android:text")
fun TextView.setText(@StringRes resource: Int) {
    if (resource == 0) {
        return
    }
    // The member TextView.setText(Int) takes precedence over this extension, so the call does not
    // recurse.
    setText(resource)
}
