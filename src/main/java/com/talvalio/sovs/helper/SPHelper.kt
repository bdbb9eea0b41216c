package com.talvalio.sovs.helper

import android.content.Context

object SPHelper {
    const val KEY_RE_LOGIN = "KEY_RE_LOGIN"
    /**
     * The stored key string differs from the constant name. Renaming the string loses previously
     * saved values.
     */
    const val KEY_FIRSTRUN_COMPLETE_TUTORIAL = "KEY_FIRST_RUN"
    const val KEY_STICKER_NUM = "STICKER_NUM"
    const val KEY_FILTER_NUM = "FILTER_NUM"
}

/**
 * Every value shares one private preferences file named after the package. apply() writes
 * asynchronously.
 */
fun Context.saveSPString(key: String, value: String) {
    getSharedPreferences(packageName, 0).edit().putString(key, value).apply()
}

fun Context.saveSPFloat(key: String, value: Float) {
    getSharedPreferences(packageName, 0).edit().putFloat(key, value).apply()
}

fun Context.saveSPBoolean(key: String, value: Boolean) {
    getSharedPreferences(packageName, 0).edit().putBoolean(key, value).apply()
}

fun Context.saveSPInt(key: String, value: Int) {
    getSharedPreferences(packageName, 0).edit().putInt(key, value).apply()
}

fun Context.getSPString(key: String): String? {
    return getSharedPreferences(packageName, 0).getString(key, null)
}

/**
 * A missing float reads as 0.5. Missing booleans read false, ints 0, and strings null.
 */
fun Context.getSPFloat(key: String): Float {
    return getSharedPreferences(packageName, 0).getFloat(key, 0.5f)
}

fun Context.getSPBoolean(key: String): Boolean {
    return getSharedPreferences(packageName, 0).getBoolean(key, false)
}

fun Context.getSPInt(key: String): Int {
    return getSharedPreferences(packageName, 0).getInt(key, 0)
}
