/*
 * Three screen categories, the last marking screens the app does not support.
 */
package com.talvalio.sovs.data

enum class ScreenMode {
    STANDARD, SHORT, NOTSUPPORTED
}
