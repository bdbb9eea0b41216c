package com.talvalio.sovs.view.camera

import java.util.concurrent.Callable
import java.util.concurrent.Future

/**
 * [CameraFragment] 에서 카메라 전환 Future 의 완료를 기다리는 callable.
 * rxjava 2 를 이용해서 background thread 에서 future 의 .get() 을 기다리도록 하기 위함.
 *
 * @param future 카메라 전환 결과 Future
 * */
internal class CameraFragmentFutureCallable(private val future: Future<*>): Callable<Unit> {
    override fun call() {
        awaitThenSleep()
    }

    /**
     * future 의 .get()을 기다린 후 0.5 초 더 대기
     * */
    fun awaitThenSleep() {
        // Blocks until the camera switch finishes, so it must not run on the main thread.
        future.get()
        // Then waits another 0.5 s before the consumer continues.
        Thread.sleep(500)
    }
}
