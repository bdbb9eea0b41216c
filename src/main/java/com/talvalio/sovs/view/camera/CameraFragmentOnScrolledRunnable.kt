package com.talvalio.sovs.view.camera

/**
 * 아무 동작도 하지 않는 Runnable.
 * */
internal object CameraFragmentOnScrolledRunnable : Runnable {
    /**
     * Body is empty, so posting this runnable changes nothing.
     */
    override fun run() {}
}
