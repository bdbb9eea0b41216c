/*
 * Holds preference key names and Context extensions that read and write single values in one
 * private SharedPreferences file named after the package. Writes use apply, so they are saved
 * asynchronously.
 */
package com.talvalio.sovs.helper

import android.content.Context

object SPHelper {
    const val KEY_RE_LOGIN = "KEY_RE_LOGIN"
    /**
     * Some stored strings differ from their constant names; changing a string orphans the values
     * already saved under it.
     */
    const val KEY_FIRSTRUN_COMPLETE_TUTORIAL = "KEY_FIRST_RUN"
    const val KEY_STICKER_NUM = "STICKER_NUM"
    const val KEY_FILTER_NUM = "FILTER_NUM"
}

fun Context.saveSPString(key: String, value: String) {
    getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

fun Context.saveSPFloat(key: String, value: Float) {
    getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().putFloat(key, value).apply()
}

fun Context.saveSPBoolean(key: String, value: Boolean) {
    getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
}

fun Context.saveSPInt(key: String, value: Int) {
    getSharedPreferences(packageName, Context.MODE_PRIVATE).edit().putInt(key, value).apply()
}

/**
 * Missing keys give these defaults: null for a string, 0.5f for a float, false for a boolean and 0
 * for an int.
 */
fun Context.getSPString(key: String): String? {
    return getSharedPreferences(packageName, Context.MODE_PRIVATE).getString(key, null)
}

fun Context.getSPFloat(key: String): Float {
    return getSharedPreferences(packageName, Context.MODE_PRIVATE).getFloat(key, 0.5f)
}

fun Context.getSPBoolean(key: String): Boolean {
    return getSharedPreferences(packageName, Context.MODE_PRIVATE).getBoolean(key, false)
}

fun Context.getSPInt(key: String): Int {
    return getSharedPreferences(packageName, Context.MODE_PRIVATE).getInt(key, 0)
}
