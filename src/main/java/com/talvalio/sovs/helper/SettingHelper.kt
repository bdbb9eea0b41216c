/*
 * Holds the preference key strings for the app's settings and reads the resolution flag through
 * the getSPBoolean extension on Context.
 */
package com.talvalio.sovs.helper

import android.content.Context

object SettingHelper {
    const val KEY_SETTING_MAINTAIN_PREVIOUS_SILHOUETTE = "SETTING_MAINTAIN_PREVIOUS"
    const val KEY_SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX = "SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX"
    const val KEY_SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX = "SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX"
    const val KEY_SETTING_HEIGHT = "SETTING_HEIGHT"
    const val KEY_SETTING_WATERMARK = "SETTING_WATERMARK"
    const val KEY_SETTING_ORIGINAL_RESOLUTION = "SETTING_ORIGINAL_RESOLUTION"
    const val KEY_SETTING_MUTE = "SETTING_MUTE"
    const val KEY_SETTING_AUTOFLOATING = "SETTING_AUTOFLOATING"

    /**
     * Returns what getSPBoolean yields for the original-resolution key. No default value is passed
     * from here.
     */
    fun getHighResolution(context: Context) : Boolean = context.getSPBoolean(KEY_SETTING_ORIGINAL_RESOLUTION)

}
