// Stand-in for the Fotoapparat camera library, written from this app's calls.
package io.fotoapparat

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.util.Log
import io.fotoapparat.capability.Capabilities
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.hardware.CameraDevice
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.result.PendingResult
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.selector.LensPositionSelector
import io.fotoapparat.view.CameraRenderer
import io.fotoapparat.view.FocalPointSelector
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Drives one camera. Every operation is queued on one serial camera thread, so operations run in
 * the order they are called and a result is there only after the operations queued before it.
 * Preview frames go to the configuration's frame processor on a frame thread while the camera
 * runs.
 */
class Fotoapparat(
        context: Context,
        private val view: CameraRenderer,
        focusView: FocalPointSelector?,
        lensPosition: LensPositionSelector,
        private val scaleType: ScaleType,
        cameraConfiguration: CameraConfiguration
) {

    private val mainHandler = Handler(context.mainLooper)

    // Used on the camera thread only.
    private var lensPositionSelector = lensPosition
    private var configuration = cameraConfiguration
    private var device: CameraDevice? = null
    private var previewStream: ScheduledFuture<*>? = null

    init {
        focusView?.setFocalPointListener { request ->
            val point = PointF(
                    request.point.x / request.previewResolution.width.coerceAtLeast(1),
                    request.point.y / request.previewResolution.height.coerceAtLeast(1)
            )
            execute { device?.focusOn(point) }
        }
    }

    fun start() {
        execute {
            if (device == null) open()
        }
    }

    fun stop() {
        execute { close() }
    }

    /**
     * Closes the running camera and opens the one [lensPosition] picks, with [cameraConfiguration].
     * When the camera is not running, only keeps them for the next start.
     *
     * @return completes once the switch is done
     */
    fun switchTo(lensPosition: LensPositionSelector, cameraConfiguration: CameraConfiguration): Future<Unit> =
            cameraExecutor.submit(Callable {
                val wasRunning = device != null
                close()
                lensPositionSelector = lensPosition
                configuration = cameraConfiguration
                if (wasRunning) open()
            })

    /**
     * Applies [newConfiguration] to the running camera and keeps it for later starts.
     */
    fun updateConfiguration(newConfiguration: CameraConfiguration) {
        execute {
            configuration = newConfiguration
            device?.let { applyConfiguration(it) }
        }
    }

    /**
     * @param zoomLevel 0 (none) to 1 (the most)
     */
    fun setZoom(zoomLevel: Float) {
        require(zoomLevel in 0f..1f) { "Zoom level must be between 0 and 1: $zoomLevel" }
        execute { device?.setZoom(zoomLevel) }
    }

    fun autoFocus(): Fotoapparat {
        execute { device?.autoFocus() }
        return this
    }

    fun takePicture(): PhotoResult = PhotoResult(pending {
        (device ?: throw IllegalStateException("The camera is not started")).takePicture()
    })

    /**
     * What the running camera offers; before start, what the selected one offers.
     */
    fun getCapabilities(): PendingResult<Capabilities> = pending {
        (device ?: CameraDevice.select(lensPositionSelector)).capabilities
    }

    private fun open() {
        val opened = CameraDevice.select(lensPositionSelector)
        applyConfiguration(opened)
        device = opened
    }

    private fun close() {
        previewStream?.cancel(false)
        previewStream = null
        device = null
    }

    private fun applyConfiguration(device: CameraDevice) {
        val capabilities = device.capabilities
        device.setParameters(
                flash = select(capabilities.flashModes, configuration.flashMode, "flash mode"),
                focusMode = select(capabilities.focusModes, configuration.focusMode, "focus mode"),
                previewFpsRange = select(capabilities.previewFpsRanges, configuration.previewFpsRange, "preview fps range"),
                pictureResolution = select(capabilities.pictureResolutions, configuration.pictureResolution, "picture resolution"),
                previewResolution = select(capabilities.previewResolutions, configuration.previewResolution, "preview resolution")
        )

        val previewResolution = device.previewResolution
        mainHandler.post {
            view.setScaleType(scaleType)
            view.setPreviewResolution(previewResolution)
        }

        previewStream?.cancel(false)
        previewStream = configuration.frameProcessor?.let { frameProcessor ->
            val frame = Frame(previewResolution, device.previewImage, device.rotationDegrees)
            frameExecutor.scheduleWithFixedDelay(
                    { deliver(frameProcessor, frame) },
                    0, FRAME_INTERVAL_MS, TimeUnit.MILLISECONDS
            )
        }
    }

    private fun <T> select(options: Set<T>, selector: Iterable<T>.() -> T?, name: String): T =
            options.selector() ?: throw IllegalStateException("No $name of $options fits the configuration")

    private fun deliver(frameProcessor: FrameProcessor, frame: Frame) {
        try {
            frameProcessor(frame)
        } catch (e: Exception) {
            Log.e(TAG, "The frame processor failed", e)
        }
    }

    private fun execute(operation: () -> Unit) {
        cameraExecutor.execute {
            try {
                operation()
            } catch (e: Exception) {
                Log.e(TAG, "Camera operation failed", e)
            }
        }
    }

    private fun <T> pending(operation: () -> T) = PendingResult(cameraExecutor.submit(Callable(operation)))

    private companion object {
        const val TAG = "Fotoapparat"

        /**
         * Time between preview frames. Kept low: every frame goes through the app's filter view.
         */
        const val FRAME_INTERVAL_MS = 200L

        val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor(namedDaemonThreads("fotoapparat-camera"))
        val frameExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(namedDaemonThreads("fotoapparat-frames"))
    }
}

/**
 * Daemon threads named [name]-1, [name]-2, …, so that they never keep the process alive.
 */
internal fun namedDaemonThreads(name: String): ThreadFactory {
    val count = AtomicInteger()
    return ThreadFactory { runnable ->
        Thread(runnable, "$name-${count.incrementAndGet()}").apply { isDaemon = true }
    }
}
