package io.fotoapparat.view

/**
 * Протокол, позволяющий обрабатывать события, происходящие на view,
 * управляющей фокусировкой
 */
interface OnFocusViewListener {

    fun onSwipeLeft()

    fun onSwipeRight()

    fun onSingleTapUp(): Boolean

    /**
     * Coordinates of the tap that should trigger focusing.
     */
    fun onTapFocus(x: Float, y: Float)

}
