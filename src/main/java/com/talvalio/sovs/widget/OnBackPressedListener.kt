package com.talvalio.sovs.widget

interface OnBackPressedListener {
    /**
     * True lets the activity finish; false means the fragment handled back itself.
     */
    fun onBackPressed(): Boolean
}
