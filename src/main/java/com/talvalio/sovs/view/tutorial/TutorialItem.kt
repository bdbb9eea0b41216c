/*
 * A parcelable pair of a raw gif resource and a string resource that describes one tutorial page.
 */
package com.talvalio.sovs.view.tutorial

import android.os.Parcelable

import androidx.annotation.RawRes
import androidx.annotation.StringRes

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TutorialItem(@RawRes val gifRes: Int, @StringRes val strRes: Int) : Parcelable
