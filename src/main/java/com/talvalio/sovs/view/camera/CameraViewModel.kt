/*
 * Holds the camera screen's state as LiveData, drives a Fotoapparat camera from lifecycle
 * callbacks, and runs the capture pipeline. Click handlers first check getViewGeneralClickable, so
 * they do nothing while the camera is rotating or a capture is running. onClickCaptureButton
 * clears isCaptureReady, and endCapture sets it back. A capture optionally counts down, then
 * branches on cameraPhase. NORMAL and BACKGROUND2 take a picture, then rotate, flip and crop it,
 * filter it with copies of the current GPUImage filters, optionally watermark it and save it as a
 * JPEG. BACKGROUND1 asks the view for the filtered preview and then moves to BACKGROUND2.
 * initFotoapparat has to run before ON_START, because updateConfiguration dereferences the camera
 * with !!.
 */
package com.talvalio.sovs.view.camera

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.Transformations
import com.talvalio.sovs.R
import com.talvalio.sovs.data.CameraItem
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.SeekBarState
import com.talvalio.sovs.data.SilhouetteItem
import com.talvalio.sovs.data.TimerState
import com.talvalio.sovs.data.getGPUImageLookupFilter
import com.talvalio.sovs.helper.CameraHelper
import com.talvalio.sovs.helper.Event
import com.talvalio.sovs.helper.FilterHelper
import com.talvalio.sovs.helper.addWatermark
import com.talvalio.sovs.helper.getSPBoolean
import com.talvalio.sovs.helper.getSPInt
import com.talvalio.sovs.helper.logInfo
import com.talvalio.sovs.helper.saveSPFloat
import com.talvalio.sovs.helper.saveSPInt
import com.talvalio.sovs.helper.scanMedia
import com.talvalio.sovs.helper.setExifInformation
import com.talvalio.sovs.widget.SensorOrientationChangeNotifier
import io.fotoapparat.Fotoapparat
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import kotlin.math.roundToInt

/**
 * Implements LifecycleObserver, so the annotated start, resume, pause and stop methods run only
 * after an owner adds this instance to its lifecycle.
 */
class CameraViewModel(private val mApplication : Application) : AndroidViewModel(mApplication), LifecycleObserver {
    companion object {
        private val TAG = CameraViewModel::class.java.simpleName
    }

    /**
     * Set by initFotoapparat and cleared in onCleared. Most uses are null-safe, but
     * updateConfiguration requires it to be set.
     */
    private var mFotoapparat : Fotoapparat? = null

    val isMoreContainerOpen = MutableLiveData<Boolean>(false)

    /**
     * Each click posts a new Event object, so observers are notified every time even though the
     * payload is always true.
     */
    val clickSettingButton = MutableLiveData<Event<Boolean>>()

    val clickAlbumButton = MutableLiveData<Event<Boolean>>()

    val cameraPhase = MutableLiveData<CameraPhase>(CameraPhase.NORMAL)

    val cameraRotation = MutableLiveData<CameraRotation>(CameraRotation.BACK)

    /**
     * While true, getViewGeneralClickable returns false and every guarded click handler returns
     * early. Nothing in this class sets it.
     */
    val cameraRotating = MutableLiveData<Boolean>(false)

    val cameraRatio = MutableLiveData<CameraRatio>(CameraRatio.RATIO43)

    val isFilterOpen = MutableLiveData<Boolean>(false)

    val isSilhouetteOpen = MutableLiveData<Boolean>(false)

    val isBottomOpen = MutableLiveData<Boolean>(false)

    /**
     * Both LiveData values start as false and are only assigned booleans here, which is what the
     * !! calls rely on.
     */
    val bottomOpen : Boolean
        get() = (isSilhouetteOpen.value!! || isFilterOpen.value!!)

    val selectedFilterItem = MutableLiveData<FilterItem>(FilterItem.items[1])

    val filterSeekBarFade = MutableLiveData<Event<FilterItem>>()

    val filterSeekBarY = MutableLiveData<Float>(0f)

    /**
     * Recomputed whenever filterSeekBarY changes, so the progress label sits one label height
     * above the seek bar. For example, a bar at 400 px with a 48 px label gives 352 px.
     */
    val filterProgressTextViewY = Transformations.map(filterSeekBarY) {
        it - mApplication.resources.getDimension(R.dimen.filter_textview_progress_height)
    }

    val zoomSeekBarY = MutableLiveData<Float>(0f)

    // range : 0 - 100
    val currentFilterIntensity = MutableLiveData<Int>(100)

    /**
     * SCROLL while the filter seek bar is dragged (onFilterChangeStart), and back to NONSCROLL in
     * onFilterProgressSave.
     */
    val currentFilterIntensitySeekBarState = MutableLiveData<SeekBarState>(SeekBarState.NONSCROLL)

    val currentSilhouetteTabIndex = MutableLiveData<Int>(0)

    /**
     * If SETTING_AUTOFLOATING is off, the initial silhouette is [0][0]. If it is on, the item is
     * restored from the saved tab and item indices when SETTING_MAINTAIN_PREVIOUS is on, and is
     * [0][1] otherwise. Any exception, such as a saved index out of range, falls back to [0][0].
     */
    val selectedSilhouetteItem = MutableLiveData<SilhouetteItem>(
            try {
                if (mApplication.getSPBoolean("SETTING_AUTOFLOATING")) {
                    if (mApplication.getSPBoolean("SETTING_MAINTAIN_PREVIOUS")) {
                        val previousTabIndex = mApplication.getSPInt("SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX")
                        val previousIndex = mApplication.getSPInt("SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX")
                        // Works only because currentSilhouetteTabIndex is declared above. Kotlin
                        // runs property initializers in declaration order, so below this point it
                        // would not yet be initialized.
                        currentSilhouetteTabIndex.value = previousTabIndex
                        SilhouetteItem.silhouetteArrays[previousTabIndex][previousIndex]
                    } else {
                        SilhouetteItem.silhouetteArrays[0][1]
                    }
                } else {
                    SilhouetteItem.silhouetteArrays[0][0]
                }
            } catch (e : Exception) {
                SilhouetteItem.silhouetteArrays[0][0]
            }
    )

    /**
     * The bottom panel's current list: either FilterItem.items or one silhouette tab's array.
     * isFirstItem and setCurrentSilhouetteItems read it.
     */
    val currentAdapterItemList = MutableLiveData<List<CameraItem>>()

    val isFlashMode = MutableLiveData<Boolean>(false)

    val isBrightnessMode = MutableLiveData<Boolean>(false)

    val isGridMode = MutableLiveData<Boolean>(false)

    // range : 0 - 100
    val currentBrightnessIntensity = MutableLiveData<Int>(50)

    val currentTimerState = MutableLiveData<TimerState>(TimerState.NONE)

    val currentTimerTextVisibility = MutableLiveData<Boolean>(false)

    val currentZoomValue = MutableLiveData<Int>(0)

    val currentZoomSeekBarState = MutableLiveData<SeekBarState>(SeekBarState.NONSCROLL)

    private val CAPTURE_DELAY = 500L

    /**
     * Volatile because it is read on the main thread by click handlers and written by endCapture
     * from computation-scheduler threads during processing.
     */
    @Volatile
    private var isCaptureReady = true

    val requestFilteredPreview = MutableLiveData<Event<Boolean>>()

    val filteredPreviewBitmapHolder = MutableLiveData<Bitmap>()

    val clickCaptureButton = MutableLiveData<Event<Boolean>>()

    /**
     * The three disposables are disposed together in disposeDisposables on ON_STOP.
     */
    private var captureTimerDisposable : Disposable? = null

    private var captureDelayDisposable : Disposable? = null

    private var captureProcessingDisposable : Disposable? = null

    /**
     * Created lazily on the first audible capture, reused afterwards, and released in onCleared.
     */
    private var captureSoundMediaPlayer : MediaPlayer? = null

    val currentTimerText = MutableLiveData<Int>(0)

    val doubleTapSilhouetteItem = MutableLiveData<Event<Boolean>>()

    /**
     * Time of the last silhouette tap. onClickItem compares it with the next tap to detect a
     * double tap within 300 ms.
     */
    private var silhouetteItemTapTime = 0L

    /**
     * Order matters: brightness goes first and lookup second. setLookUpFilterIntensity and
     * setBrightnessIntensity expect the lookup filter at position 1 of mergedFilters. The initial
     * intensity is 100 / 100 = 1.0.
     */
    val currentFilterGroup = MutableLiveData<GPUImageFilterGroup>(GPUImageFilterGroup(mutableListOf(
            GPUImageBrightnessFilter(0.0f),
            selectedFilterItem.value!!.getGPUImageLookupFilter(mApplication, (currentFilterIntensity.value ?: 50)/100f))))

    private var orientationNotifier: SensorOrientationChangeNotifier? = null

    /**
     * Converts the raw orientation into a ScreenOrientation, then posts a fresh event so observers
     * react even when the orientation value is unchanged.
     */
    private val orientationListener = object : SensorOrientationChangeNotifier.Listener {
        override fun onOrientationChange(orientation: Int) {
            currentOrientation.value = SensorOrientationChangeNotifier.ScreenOrientation.convertIntToMember(orientation)
            notifyOrientationChanged.value = Event(true)
        }

    }

    /**
     * Read when watermarking and when writing the EXIF rotation. Both fall back to NORMAL if it is
     * null.
     */
    var currentOrientation = MutableLiveData<SensorOrientationChangeNotifier.ScreenOrientation>(SensorOrientationChangeNotifier.ScreenOrientation.NORMAL)

    val notifyOrientationChanged = MutableLiveData<Event<Boolean>>()

    /**
     * True when the newly chosen filter comes later in FilterItem.items than the previous one; for
     * example, moving from index 2 to index 5 gives true.
     */
    var filterAnimationDirection = false

    private var mAutoGCDisposable : Disposable? = null

    val adjustConfiguration = MutableLiveData<Event<Boolean>>()

    /**
     * A new notifier is created on every resume. The listener is then called once by hand with the
     * current orientation (0 if unavailable), so the state is correct before the first sensor
     * change.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startListenOrientationChange() {
        orientationNotifier = SensorOrientationChangeNotifier(mApplication)
        orientationNotifier?.addListener(orientationListener)
        orientationListener.onOrientationChange(orientationNotifier?.orientation ?: 0)
    }

    /**
     * Paired with startListenOrientationChange. Dropping the reference lets the next resume
     * register on a fresh notifier.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopListenOrientationChange() {
        orientationNotifier?.remove(orientationListener)
        orientationNotifier = null
    }

    /**
     * While resumed, System.gc is requested every two seconds, with each tick delivered on the
     * main thread. pauseAutoGC disposes the interval on ON_PAUSE.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resumeAutoGC() {
        mAutoGCDisposable = Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    System.gc()
                }, {
                    Log.e(TAG, it.message)
                })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pauseAutoGC() {
        mAutoGCDisposable?.dispose()
    }

    /**
     * Has to be called before ON_START, otherwise startCamera's safe call skips starting the
     * camera.
     */
    fun initFotoapparat(fotoapparat : Fotoapparat) {
        mFotoapparat = fotoapparat
    }

    /**
     * Reassigning zoom to its own value makes LiveData notify active observers again, so the zoom
     * is reapplied after the camera restarts.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startCamera() {
        mFotoapparat?.start()
        currentZoomValue.value = currentZoomValue.value!!
        updateConfiguration()
    }


    /**
     * Registers a capabilities callback that logs every preview and picture size, and throws if
     * the capabilities or either list is null. The adjustConfiguration event is posted after
     * registration, not from inside the callback.
     */
    fun updateConfiguration() {
        Log.e(TAG, "updateConfiguration")
        mFotoapparat!!.getCapabilities().whenAvailable {
            if (it != null) {
                it.previewResolutions?.let {
                    it.forEach {
                        Log.e(TAG, "PREVIEW SIZE : " + it.width + " x " + it.height)
                    }
                } ?: throw Exception("updateConfiguration")
                it.pictureResolutions?.let {
                    it.forEach {
                        Log.e(TAG, "PICTURE SIZE : " + it.width + " x " + it.height)
                    }
                } ?: throw Exception("updateConfiguration")
            } else {
                throw Exception("updateConfiguration")
            }
        }
        adjustConfiguration.value = Event(true)
    }

    /**
     * Runs on ON_STOP alongside disposeDisposables, so a capture in progress is also cut off when
     * the camera stops.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stopCamera() {
        mFotoapparat?.stop()
    }

    /**
     * Resets isCaptureReady after disposal, so a countdown or processing job stopped here does not
     * leave every guarded click blocked on return.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun disposeDisposables() {
        captureDelayDisposable?.dispose()
        isCaptureReady = true
        captureTimerDisposable?.dispose()
        captureProcessingDisposable?.dispose()
    }

    fun onClickMoreButton() {
        if (!getViewGeneralClickable()) return
        isMoreContainerOpen.value = !isMoreContainerOpen.value!!
    }

    fun onClickSettingButton() {
        if (!getViewGeneralClickable()) return
        clickSettingButton.value = Event(true)
    }

    fun onClickAlbumButton() {
        if (!getViewGeneralClickable()) return
        clickAlbumButton.value = Event(true)
    }

    /**
     * Flash is switched off on every rotation, since onClickFlashButton only allows flash away
     * from the front camera.
     */
    fun onClickRotationButton() {
        if (!getViewGeneralClickable()) return
        cameraRotation.value = cameraRotation.value?.switch()
        if (isFlashMode.value == true) isFlashMode.value = false
    }

    /**
     * The filter list is loaded into the adapter only when the panel is opening. The silhouette
     * panel is always closed, so at most one panel is open.
     */
    fun onClickFilterButton() {
        if (!getViewGeneralClickable()) return
        if (isFilterOpen.value == false) {
            currentAdapterItemList.value = FilterItem.items
        }
        isFilterOpen.value = !(isFilterOpen.value!!)
        isSilhouetteOpen.value = false
    }

    /**
     * setCurrentSilhouetteItems returns early when the panel has just closed, so the adapter list
     * only changes on opening.
     */
    fun onClickSilhouetteButton() {
        if (!getViewGeneralClickable()) return
        isSilhouetteOpen.value = !isSilhouetteOpen.value!!
        isFilterOpen.value = false
        setCurrentSilhouetteItems(currentSilhouetteTabIndex.value ?: 0, false)
    }

    /**
     * Tab indices 0 to 3 map to the four silhouette arrays, and any other index throws. On a tab
     * change, the entry at position 1 is selected if the list holds silhouettes; for example,
     * switching to tab 2 selects the second item of silhouetteArrayDaily.
     */
    fun setCurrentSilhouetteItems(index : Int, isFromTabChange : Boolean) {
        if (isSilhouetteOpen.value != true) return
        currentAdapterItemList.value = when (index) {
            0 -> SilhouetteItem.silhouetteArrayStand
            1 -> SilhouetteItem.silhouetteArraySitdown
            2 -> SilhouetteItem.silhouetteArrayDaily
            3 -> SilhouetteItem.silhouetteArrayTravel
            else -> throw IllegalArgumentException("setCurrentSilhouetteItems")
        }
        if (isFromTabChange) {
            if (currentAdapterItemList.value?.get(0) is SilhouetteItem) {
                selectedSilhouetteItem.value = currentAdapterItemList.value!![1] as SilhouetteItem
            }
        }
    }

    /**
     * Any ratio other than RATIO43, including RATIO169, switches to RATIO43.
     */
    fun onClickRatioButton() {
        if (!getViewGeneralClickable()) return
        cameraRatio.value = if (cameraRatio.value == CameraRatio.RATIO43) {
            CameraRatio.RATIO11
        } else {
            CameraRatio.RATIO43
        }
    }

    /**
     * Uses identity, so an equal but distinct instance does not count as selected. Any other
     * CameraItem type throws.
     */
    fun isSelected(item : CameraItem) = when (item) {
        is FilterItem -> item === selectedFilterItem.value
        is SilhouetteItem -> item === selectedSilhouetteItem.value
        else -> throw IllegalArgumentException("isSelected")
    }

    /**
     * False when the list is null, because item is never identical to null.
     */
    fun isFirstItem(item : CameraItem) = (item === currentAdapterItemList.value?.first())

    /**
     * Tapping the already-selected filter fades the seek bar instead of reselecting it. Silhouette
     * taps within 300 ms raise a double-tap event even on the same item, and the timestamp is
     * updated on every tap.
     */
    fun onClickItem(item : CameraItem) {
        if (!getViewGeneralClickable()) return
        when (item) {
            is FilterItem -> {
                if (selectedFilterItem.value != item) {
                    val currentIndex = FilterItem.items.indexOf(selectedFilterItem.value!!)
                    filterAnimationDirection = FilterItem.items.indexOf(item) > currentIndex
                    selectedFilterItem.value = item
                } else {
                    filterSeekBarFade.value = Event(item)
                }
            }
            is SilhouetteItem -> {
                if ((System.currentTimeMillis() - silhouetteItemTapTime) <= 300) {
                    doubleTapSilhouetteItem.value = Event(true)
                }
                silhouetteItemTapTime = System.currentTimeMillis()
                if (selectedSilhouetteItem.value == item) {
                    return
                } else {
                    selectedSilhouetteItem.value = item
                }
            }
            else -> throw IllegalArgumentException("onClickItem")
        }
    }

    /**
     * Changes the existing lookup filter in place without posting a new group. Nothing happens if
     * position 1 is not a lookup filter.
     */
    fun setLookUpFilterIntensity(intensity : Float) {
        Log.e(TAG, "setLookUpFilterIntensity")
        (currentFilterGroup.value?.mergedFilters?.get(1) as? GPUImageLookupFilter)?.setIntensity(intensity)
        System.gc()
    }

    /**
     * Builds a new group with a fresh brightness filter and the same lookup instance, and assigns
     * it so observers receive the new group. Nothing happens if position 1 is not a lookup filter.
     */
    fun setBrightnessIntensity(intensity : Float) {
        Log.e(TAG, "setBrightnessIntensity")
        (currentFilterGroup.value?.mergedFilters?.get(1) as? GPUImageLookupFilter)?.let { previousFilter ->
            currentFilterGroup.value = GPUImageFilterGroup(mutableListOf(
                    GPUImageBrightnessFilter().apply {
                        setBrightness(intensity)
                    }, previousFilter))
        }
        System.gc()
    }

    /**
     * Writes the two values read back by the initializer of selectedSilhouetteItem. A null item
     * index is stored as 0.
     */
    fun saveCurrentSilhouetteForSetting() {
        mApplication.saveSPInt("SETTING_PREVIOUS_SILHOUETTE_TAB_INDEX", currentSilhouetteTabIndex.value!!)
        mApplication.saveSPInt("SETTING_PREVIOUS_SILHOUETTE_ITEM_INDEX", SilhouetteItem.getItemIndexWithTabIndex(currentSilhouetteTabIndex.value!!, selectedSilhouetteItem.value!!) ?: 0)
    }

    fun onFilterChangeStart() {
        currentFilterIntensitySeekBarState.value = SeekBarState.SCROLL
    }

    /**
     * Saves the intensity as a fraction under the filter's text; for example, 70 is stored as 0.7.
     */
    fun onFilterProgressSave() {
        val name = selectedFilterItem.value!!.text
        mApplication.saveSPFloat(name, (currentFilterIntensity.value!!.toFloat() / 100))
        currentFilterIntensitySeekBarState.value = SeekBarState.NONSCROLL
    }

    fun onClickFlashButton() {
        if (!getViewGeneralClickable()) return
        if (cameraRotation.value != CameraRotation.FRONT) {
            isFlashMode.value = !isFlashMode.value!!
        }
    }

    fun onClickBrightnessButton() {
        if (!getViewGeneralClickable()) return
        isBrightnessMode.value = !isBrightnessMode.value!!
    }

    fun onClickTimerButton() {
        if (!getViewGeneralClickable()) return
        // Advances through the TimerState cycle, using NONE if the state is null.
        currentTimerState.value = currentTimerState.value?.getNextState() ?: TimerState.NONE
    }

    fun onClickGridButton() {
        if (!getViewGeneralClickable()) return
        isGridMode.value = !isGridMode.value!!
    }

    fun onZoomChangeStart() {
        currentZoomSeekBarState.value = SeekBarState.SCROLL
    }

    fun onZoomChangeStop() {
        currentZoomSeekBarState.value = SeekBarState.NONSCROLL
    }

    fun onClickNormalText() {
        if (!getViewGeneralClickable()) return
        if (cameraPhase.value != CameraPhase.NORMAL) {
            cameraPhase.value = CameraPhase.NORMAL
        }
    }

    /**
     * Only leaves NORMAL. From BACKGROUND2 this does nothing; onClickCancelBackgroundButton
     * returns to BACKGROUND1.
     */
    fun onClickBackgroundText() {
        if (!getViewGeneralClickable()) return
        if (cameraPhase.value == CameraPhase.NORMAL) {
            cameraPhase.value = CameraPhase.BACKGROUND1
        }
    }

    /**
     * The flag is cleared before the capture starts, so further taps are ignored until endCapture.
     */
    fun onClickCaptureButton() {
        if (!getViewGeneralClickable()) return
        if (!isCaptureReady) return
        isCaptureReady = false
        System.gc()
        startCapture()
    }

    /**
     * Chooses between a countdown and an immediate capture.
     */
    private fun startCapture() {
        Log.e(TAG, "startCapture")
        // The timer is skipped in BACKGROUND1. With a 3000 ms delay the text shows 3, then 2 after
        // one second, then 1 after two seconds. The capture fires on the third tick, which also
        // hides the text and disposes the interval.
        if (currentTimerState.value!! != TimerState.NONE && cameraPhase.value != CameraPhase.BACKGROUND1) {
            currentTimerTextVisibility.value = true
            // Integer seconds from the delay; for example, 5000 ms gives 5, which is shown at once
            // and then counts down one per tick.
            var timeCount = (currentTimerState.value!!.delayMillis / 1000).toInt()
            currentTimerText.value = timeCount
            timeCount--
            captureTimerDisposable = Observable.interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (timeCount <= 0) {
                            captureProcess()
                            captureTimerDisposable?.dispose()
                        }
                        currentTimerText.value = timeCount
                        timeCount--
                        if (timeCount < 0) {
                            currentTimerTextVisibility.value = false
                        }
                    }
        } else {
            captureProcess()
        }
    }

    /**
     * Re-enables capture and guarded clicks. Called after processing, on every failure path, and
     * from onResponseFilteredPreview.
     */
    internal fun endCapture() {
        Log.e(TAG, "endCapture")
        isCaptureReady = true
        System.gc()
    }

    /**
     * The capture event and sound come first. If the phase is null, neither branch runs.
     */
    private fun captureProcess() {
        clickCaptureButton.value = Event(true)
        playCaptureSound()
        when (cameraPhase.value) {
            CameraPhase.NORMAL -> normalCapture()
            CameraPhase.BACKGROUND1 -> background1Capture()
            CameraPhase.BACKGROUND2 -> background2Capture()
            else -> {}
        }
    }

    /**
     * Silent when SETTING_MUTE is set or the ringer mode is not normal.
     */
    private fun playCaptureSound() {
        if (mApplication.getSPBoolean("SETTING_MUTE")) return
        val audioManager = mApplication.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        if (audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            if (captureSoundMediaPlayer == null) {
                captureSoundMediaPlayer = MediaPlayer.create(mApplication, Uri.parse("file:///system/media/audio/ui/camera_click.ogg"))
            }
            captureSoundMediaPlayer?.start()
        }
    }

    /**
     * The file name is taken before the shot. The outer Single has no subscribeOn, so it runs on
     * the calling thread and only registers the bitmap callback. The inner Single does the
     * processing on the computation scheduler.
     */
    private fun normalCapture() {
        Log.e(TAG, "normalCapture")
        val filename = CameraHelper.getSavedFileInstance()
        val photoResult = mFotoapparat?.autoFocus()?.takePicture()
        Log.e(TAG, "photoResult takePicture")

        captureProcessingDisposable = Single.fromCallable {
            photoResult?.toBitmap()?.whenAvailable { bitmapPhoto ->
                Log.e(TAG, "whenAvailable Thread : " + Thread.currentThread().name)
                Single.fromCallable {
                    try {
                        // Returning null makes RxJava 2's fromCallable signal an error, so the
                        // inner subscriber's error handler calls endCapture.
                        val originalBitmapPhoto = bitmapPhoto ?: return@fromCallable null
                        // The back camera rotates 90 degrees and the front camera 270. Any other
                        // value throws, and the catch below re-enables capture.
                        val rotate = when (cameraRotation.value!!) { CameraRotation.BACK -> 90f; CameraRotation.FRONT -> 270f; else -> throw IllegalArgumentException("normalCapture") }
                        Log.e(TAG, "original")
                        originalBitmapPhoto.bitmap.logInfo()

                        val bitmap = originalBitmapPhoto.bitmap

                        val flip = (cameraRotation.value!! != CameraRotation.BACK)

                        val isSquareMode = (cameraRatio.value == CameraRatio.RATIO11)

                        val currentCameraRotation = cameraRotation.value!!

                        // The rotation is applied first and the horizontal mirror second, and the
                        // mirror is applied only when the camera is not BACK.
                        val matrix = Matrix().apply {
                            postRotate(rotate)

                            if (flip) postScale(-1f, 1f)
                        }

                        // Classified with integer arithmetic. For example, 4000x3000 gives
                        // 4000*3/4 = 3000, so RATIO43, and 1920x1080 gives 1920*9/16 = 1080, so
                        // RATIO169. The 4:3 test runs before the 16:9 test.
                        val originalRatio = if (bitmap.width == bitmap.height) {
                            CameraRatio.RATIO11
                        } else if (((bitmap.width * 3) / 4) == bitmap.height) {
                            CameraRatio.RATIO43
                        } else if (((bitmap.width * 9) / 16) == bitmap.height) {
                            CameraRatio.RATIO169
                        } else {
                            CameraRatio.NONE
                        }

                        // Fraction of the camera view covered by the top bar. For example, 200 /
                        // 1600 gives 0.125.
                        val topHeightRatio = (CameraFragment.mTopHideViewHeight / CameraFragment.mCameraViewHeight.toFloat())


                        // X offset for the 4:3-wide crops. For the back camera with width 4000 and
                        // ratio 0.125 it is 500. For the front camera it is 4000/4 - 500 = 500.
                        val fourByThreeRatioConstantOffsetX = if (currentCameraRotation == CameraRotation.BACK) {
                            (bitmap.width * topHeightRatio).roundToInt()
                        } else {
                            ( (bitmap.width / 4) - (bitmap.width * topHeightRatio).roundToInt() )
                        }

                        Log.e("TAG", "topHeight : " + CameraFragment.mTopHideViewHeight)
                        Log.e("TAG", "cameraHeight : " + CameraFragment.mCameraViewHeight.toFloat())
                        Log.e("TAG", "topHeightRatio : " + topHeightRatio)
                        Log.e("TAG", "잘리는 길이 : " + fourByThreeRatioConstantOffsetX)

                        // Crop the captured image for the selected ratio (1:1 or 4:3), depending on its original ratio
                        val bitmapToFilter = when {
                            originalRatio == CameraRatio.RATIO11 -> if (!isSquareMode) { // 1:1 with 4:3
                                Log.e("R", "1:1, 4:3")
                                // Keeps three quarters of the height, starting one eighth down;
                                // for example, 3000x3000 becomes y 375 with height 2250.
                                Bitmap.createBitmap(bitmap, 0, (bitmap.height / 8), bitmap.width, ((bitmap.height * 3) / 4), matrix, true)
                            } else { // 1:1 with 1:1
                                Log.e("R", "1:1, 1:1")
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            }
                            originalRatio == CameraRatio.RATIO43 -> if (!isSquareMode) { // 4:3 with 4:3
                                Log.e("R", "4:3, 4:3")
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            } else { // 4:3 with 1:1
                                Log.e("R", "4:3, 1:1")
                                // Crops to three quarters of the width; for example, 4000x3000
                                // with offset 500 becomes 3000x3000. The offset must not exceed
                                // width/4, otherwise createBitmap throws and the catch calls
                                // endCapture.
                                Bitmap.createBitmap(bitmap, fourByThreeRatioConstantOffsetX, 0, ((bitmap.width * 3) / 4), bitmap.height, matrix, true)
                            }
                            originalRatio == CameraRatio.RATIO169 -> if (!isSquareMode) { // 16:9 with 4:3
                                Log.e("R", "16:9, 4:3")
                                // For example, 1920x1080 becomes 1440x1080, which is 4:3, starting
                                // at the top-bar offset.
                                Bitmap.createBitmap(bitmap, fourByThreeRatioConstantOffsetX, 0, ((bitmap.width * 3) / 4), bitmap.height, matrix, true)
                            } else { // 16:9 with 1:1
                                Log.e("R", "16:9, 1:1")
                                // For example, 1920x1080 becomes x 480 with width 1080, giving
                                // 1080x1080.
                                Bitmap.createBitmap(bitmap, (bitmap.width / 4), 0, ((bitmap.width * 9) / 16), bitmap.height, matrix, true)
                            }
                            else -> if (!isSquareMode) { // unknown with 4:3
                                Log.e("R", "unknown, 4:3")
                                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                            } else { // unknown with 1:1
                                Log.e("R", "unknown, 1:1")
                                Bitmap.createBitmap(bitmap, fourByThreeRatioConstantOffsetX, 0, ((bitmap.width * 3) / 4), bitmap.height, matrix, true)
                            }
                        }
                        System.gc()

                        val gpuImage = GPUImage(mApplication)

                        // copyFilters builds new filter objects for this GPUImage, so the
                        // preview's filter instances are not shared with the capture.
                        gpuImage.setFilter(currentFilterGroup.value?.copyFilters())

                        gpuImage.setImage(bitmapToFilter)

                        System.gc()

                        // Renders the set image through the filter group and returns a new bitmap.
                        val filteredBitmap = gpuImage.bitmapWithFilterApplied

                        Log.e(TAG, "filtered bitmap")
                        if (filteredBitmap != null) {
                            filteredBitmap.logInfo()
                        }

                        // The apply block recycles filteredBitmap once the watermarked result
                        // exists, so addWatermark has to return a separate bitmap.
                        val finalBitmap = if (mApplication.getSPBoolean("SETTING_WATERMARK")) {
                            filteredBitmap?.let {
                                it.addWatermark(mApplication.resources, currentOrientation.value ?: SensorOrientationChangeNotifier.ScreenOrientation.NORMAL)
                            }.apply { filteredBitmap?.recycle() }
                        } else {
                            filteredBitmap
                        }

                        Log.e(TAG, "processed bitmap")
                        if (finalBitmap != null) {
                            finalBitmap.logInfo()
                        }

                        System.gc()

                        // Capture is re-enabled before the file is written, so the user can shoot
                        // again while this save finishes.
                        endCapture()
                        Log.e(TAG, "filename : " + filename)
                        if (finalBitmap != null) {
                            try {
                                val fos = FileOutputStream(filename)
                                fos.use {
                                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 95, it)
                                    fos.close()
                                }
                            } catch (e: IOException) {
                                Log.e(TAG, e.message)
                            } finally {
                                // Runs in finally, so the EXIF rotation and media scan happen even
                                // after an IOException while writing.
                                filename.path.setExifInformation((currentOrientation.value ?: SensorOrientationChangeNotifier.ScreenOrientation.NORMAL).toExifRotation())
                                filename.scanMedia(mApplication)

                                System.gc()
                            }
                        }

                        // Frees the GPUImage state and the bitmaps after saving.
                        gpuImage.deleteImage()
                        originalBitmapPhoto.bitmap.recycle()
                        bitmapToFilter.recycle()
                        filteredBitmap?.recycle()
                        bitmapPhoto.bitmap.recycle()

                    } catch (e : Exception) {
                        // Any failure in processing re-enables capture.
                        Log.e(TAG, e.message)
                        endCapture()
                    }
                }.subscribeOn(Schedulers.computation()).subscribe({ Log.e(TAG, "processing Complete")}, { Log.e(TAG, it.message); endCapture() })
            }
        }.observeOn(Schedulers.io()).subscribe()

    }

    /**
     * isCaptureReady stays false until the view answers through onResponseFilteredPreview, which
     * calls endCapture.
     */
    private fun background1Capture() {
        // 필터를 씌워진 Preview ImageView 를 캡쳐하고 그 Bitmap 을 Background2 가 Fragment 시작할때 보여주면 된다
        requestFilteredPreview.value = Event(true)
    }

    /**
     * Continues the BACKGROUND1 capture: keeps the preview bitmap, re-enables capture (the
     * silhouette button does nothing while a capture runs), opens the silhouette panel if it is
     * closed and moves to BACKGROUND2.
     */
    fun onResponseFilteredPreview(filteredBitmap : Bitmap) {
        filteredPreviewBitmapHolder.value = filteredBitmap
        endCapture()
        if (isSilhouetteOpen.value == false) {
            onClickSilhouetteButton()
        }
        cameraPhase.value = CameraPhase.BACKGROUND2
    }

    /**
     * BACKGROUND2 saves through the same pipeline as NORMAL. filteredPreviewBitmapHolder is not
     * used here.
     */
    private fun background2Capture() {
        normalCapture()
    }

    /**
     * Returns to BACKGROUND1 from any phase.
     */
    fun onClickCancelBackgroundButton() {
        if (!getViewGeneralClickable()) return
        cameraPhase.value = CameraPhase.BACKGROUND1
    }

    /**
     * A null rotating value counts as not rotating. Capturing blocks every guarded click, not just
     * the capture button.
     */
    private fun getViewGeneralClickable() = (cameraRotating.value != true && isCaptureReady)

    /**
     * Declared inside the class so it can read the intensity LiveData. Each lookup filter gets a
     * copied bitmap and an intensity of currentFilterIntensity / 100 (70 gives 0.7, null gives
     * 0.5). Each brightness filter gets FilterHelper's value for currentBrightnessIntensity. Apart
     * from the lookup bitmap, the source filters' own settings are not read, and any other filter
     * type throws IllegalStateException.
     */
    fun GPUImageFilterGroup.copyFilters(): GPUImageFilterGroup {
        val copyLookupFilter = { lookupFilter: GPUImageLookupFilter ->
            GPUImageLookupFilter().apply {
                setIntensity((currentFilterIntensity.value ?: 50) / 100f)
                setBitmap(lookupFilter.bitmap.copy(lookupFilter.bitmap.config, false))
            }
        }

        val copyBrightnessFilter = { brightnessFilter: GPUImageBrightnessFilter ->
            GPUImageBrightnessFilter().apply {
                setBrightness(FilterHelper.getBrightnessValueWithInteger(currentBrightnessIntensity.value ?: 50))
            }
        }

        return GPUImageFilterGroup().apply {
            this@copyFilters.mergedFilters.forEach {
                addFilter(
                        when(it) {
                            is GPUImageLookupFilter -> copyLookupFilter(it)
                            is GPUImageBrightnessFilter -> copyBrightnessFilter(it)
                            else -> throw IllegalStateException("copyFilters")
                        }
                )
            }
        }
    }

    /**
     * Releases the capture sound player and drops the camera reference. Stopping the camera is
     * left to the ON_STOP callback.
     */
    override fun onCleared() {
        super.onCleared()
        mFotoapparat = null
        captureSoundMediaPlayer?.release()
        captureSoundMediaPlayer = null
    }

}
