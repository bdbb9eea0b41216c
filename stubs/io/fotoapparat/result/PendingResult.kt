// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper
import android.util.Log
import io.fotoapparat.namedDaemonThreads
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * A result the camera delivers later.
 */
class PendingResult<T> internal constructor(private val future: Future<T>) {

    /**
     * A pending result of [function] applied to this result once it is there.
     */
    internal fun <R> transform(function: (T) -> R): PendingResult<R> =
            PendingResult(waitingExecutor.submit(Callable { function(future.get()) }))

    /**
     * Calls [callback] on the main thread with the result, or with null when the operation
     * failed.
     */
    fun whenAvailable(callback: (T?) -> Unit) {
        waitingExecutor.execute {
            val result = try {
                future.get()
            } catch (e: Exception) {
                Log.e(TAG, "The camera could not deliver the result", e)
                null
            }
            Handler(Looper.getMainLooper()).post { callback(result) }
        }
    }

    private companion object {
        const val TAG = "Fotoapparat"

        /**
         * Threads that wait for results, so that neither the caller nor the camera thread blocks.
         */
        val waitingExecutor: ExecutorService = Executors.newCachedThreadPool(namedDaemonThreads("fotoapparat-result"))
    }
}
