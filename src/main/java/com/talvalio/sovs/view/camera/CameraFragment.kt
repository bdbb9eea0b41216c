/*
 * Runs a camera screen and ties it to a CameraViewModel. onCreate works out the screen size,
 * stores the layout sizes in companion fields and sets the starting aspect ratio. onCreateView
 * then builds the Fotoapparat camera, whose frame processor sends each preview frame to a
 * GPUImageView that draws the filtered picture. Gestures, buttons and the lists update the
 * ViewModel's LiveData. The observers set up in listenViewModel answer those changes by starting
 * view animations, changing the camera configuration or capturing the filtered preview. The
 * companion sizes must be set before onCreateView reads them, and mBinding must be inflated before
 * initCamera, because initCamera hands its focus and camera views to Fotoapparat.
 */
package com.talvalio.sovs.view.camera

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatorInflaterCompat

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.talvalio.sovs.R
import com.talvalio.sovs.data.Camera
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.ScreenMode
import com.talvalio.sovs.data.SeekBarState
import com.talvalio.sovs.data.SilhouetteItem
import com.talvalio.sovs.databinding.FragmentCameraBinding
import com.talvalio.sovs.helper.CameraHelper
import com.talvalio.sovs.helper.ScreenHelper
import com.talvalio.sovs.helper.SettingHelper
import com.talvalio.sovs.helper.getDP
import com.talvalio.sovs.helper.setTextViewWithSeekBarThumb
import com.talvalio.sovs.setPreviewImage
import com.talvalio.sovs.widget.OnBackPressedListener
import com.talvalio.sovs.widget.OnSwipeTouchListener
import com.talvalio.sovs.widget.decoration.LinearItemDecoration
import com.talvalio.sovs.widget.interpolator.FilterTextInterpolator
import com.talvalio.sovs.widget.layoutmanager.SmoothLayoutManager

import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.selector.*
import io.fotoapparat.view.OnFocusViewListener
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import jp.co.cyberagent.android.gpuimage.GPUImageView

import kotlin.concurrent.thread
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * Camera screen fragment. onBackPressed closes open panels step by step before it allows an exit,
 * and onVolumeKeyDown turns a volume key press into a capture.
 */
@SuppressLint("RestrictedApi")
class CameraFragment : Fragment(), OnBackPressedListener {

    /**
     * Layout sizes in pixels, shared by every instance through the companion. The notNull fields
     * throw IllegalStateException if they are read before getLayoutParameters has filled them in.
     */
    companion object {
        val TAG : String = CameraFragment::class.java.simpleName
        var mTopHideViewHeight by Delegates.notNull<Int>()
        var mCameraViewHeight by Delegates.notNull<Int>()
        var mScreenWidth by Delegates.notNull<Int>()
        var mScreenHeight by Delegates.notNull<Int>()
        var mBottomContainerHeight by Delegates.notNull<Int>()
        var mStickerDefaultWidth by Delegates.notNull<Float>()
        var mStickerDefaultHeight by Delegates.notNull<Float>()
        var mBottomHideViewHeight by Delegates.notNull<Int>()
        /**
         * Stays STANDARD until getLayoutParameters sets it from ScreenHelper.selectScreenMode.
         */
        var mScreenMode : ScreenMode = ScreenMode.STANDARD
    }

    /**
     * mBinding is set in onCreateView and mViewModel in onCreate, so no method that uses them may
     * run earlier.
     */
    internal lateinit var mBinding : FragmentCameraBinding
    internal lateinit var mViewModel : CameraViewModel

    /**
     * Kept so that a second capture flash can cancel the first one's animator before it builds a
     * new set.
     */
    private var mCaptureAnimSet: AnimatorSet? = null

    /**
     * Handles for the repeating auto-hide timers of the filter and zoom seek bars. Each new timer
     * disposes the old one first, and onStop disposes all of them.
     */
    private var mFilterSeekBarDisposable : Disposable? = null
    private var mZoomSeekBarDisposable : Disposable? = null
    private var mBackPressedDisposable : Disposable? = null
    /**
     * Non-null while the exit snackbar made by onBackPressed is active; a later back press returns
     * true while it is set.
     */
    internal var mBackPressedSnackBarHolder : Snackbar? = null
    /**
     * Subtracted from the snackbar container's translationY in both ratio animations.
     */
    internal var mBackPressedSnackBarHeight : Float = 0f
    /**
     * Null from removeGPUImageView until the next addGPUImageView. While it is null, the frame
     * processor drops frames and the filtered-preview request does nothing.
     */
    internal var mGpuImageView: GPUImageView? = null
    private var mSilhouetteDisposable : Disposable? = null

    /**
     * backCamera and frontCamera share one configuration. activeCamera is the one whose
     * configuration is copied whenever flash or resolution changes.
     */
    internal lateinit var activeCamera: Camera
    internal lateinit var backCamera: Camera
    internal lateinit var frontCamera: Camera
    internal lateinit var fotoapparat: Fotoapparat

    private lateinit var mCameraConfiguration: CameraConfiguration

    /**
     * Both stay 0 until the first frame arrives with a view attached. The 0/0 pair is the sign
     * that no size has been recorded yet.
     */
    private var previewWidth = 0
    private var previewHeight = 0

    internal var isFirstCameraRotation : Boolean = true

    /**
     * The ViewModel has to exist before getLayoutParameters, because that method writes
     * cameraRatio. Adding the ViewModel as a lifecycle observer lets it receive this fragment's
     * lifecycle events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProviders.of(this).get(CameraViewModel::class.java)
        lifecycle.addObserver(mViewModel)

        getLayoutParameters()
    }

    /**
     * Builds the selectors and the Fotoapparat instance. It must run after mBinding is inflated,
     * because it passes mBinding.focusView and mBinding.cameraView. The picture resolution follows
     * the high-resolution setting: the highest or the third highest size, with a standard-ratio
     * size preferred over any ratio.
     */
    private fun initCamera() {
        val pictureResolution = if(SettingHelper.getHighResolution(context!!)){
            firstAvailable(
                standardRatio(
                    highestResolution()
                ),
                highestResolution()
            )
        }else{
            firstAvailable(
                standardRatio(
                    thirdHighestResolution()
                ),
                thirdHighestResolution()
            )
        }
        // The preview always asks for the highest standard-ratio size, falling back to the highest
        // size of any ratio, whatever the setting says.
        val screenResolution =
            firstAvailable(
                standardRatio(highestResolution()),
                highestResolution()
            )
        // A fixed frame rate is tried first, then the highest range.
        val targetFps = firstAvailable(
            highestFixedFps(),
            highestFps()
        )
        val flashMode = off()
        // firstAvailable takes the first mode the lens supports: continuous picture focus, then
        // auto focus, then fixed.
        val focusMode = firstAvailable(
            continuousFocusPicture(),
            autoFocus(),
            fixed()
        )
        // Each frame's raw image and size are pushed into the current GPUImageView and a render is
        // requested. With no view attached, the frame is ignored.
        val frameProcessor: (Frame) -> Unit = { frame ->
            mGpuImageView?.let { view ->
                view.updatePreviewFrame(frame.image,frame.size.width,frame.size.height)
                view.requestRender()

                // Records the size of the first rendered frame only. Later frames leave
                // previewWidth and previewHeight unchanged.
                if (previewWidth == 0 && previewHeight == 0) {
                    previewWidth = frame.size.width
                    previewHeight = frame.size.height
                    Log.e(TAG,"미리보기 사이즈 : "+frame.size.width + " x " + frame.size.height)
                }
            }
        }

        // One configuration object serves both lenses, so a lens switch keeps the same resolution,
        // frame-rate and focus choices.
        mCameraConfiguration = CameraConfiguration(
            pictureResolution = pictureResolution,
            previewResolution = screenResolution,
            previewFpsRange = targetFps,
            flashMode = flashMode,
            focusMode = focusMode,
            frameProcessor = frameProcessor)

        backCamera = Camera(back(), mCameraConfiguration)
        frontCamera = Camera(front(), mCameraConfiguration)
        // The back lens is active at start, and Fotoapparat is built with its lens position.
        activeCamera = backCamera

        // CenterInside fits the whole frame inside cameraView. focusView is the view that receives
        // the tap and swipe gestures set up in initFocusViewTouchListener.
        fotoapparat = Fotoapparat(
            context = context!!,
            focusView = mBinding.focusView,
            view = mBinding.cameraView,
            scaleType = ScaleType.CenterInside,
            lensPosition = activeCamera.lensPosition,
            cameraConfiguration = activeCamera.configuration
        )

        mViewModel.initFotoapparat(fotoapparat)
    }

    // Default .STANDARD
    private fun getLayoutParameters() {
        // setting variables for layout with screen dimens.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Display.getSize fills size with the display width and height in pixels; every other size
        // in this class is derived from them.
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        mScreenWidth = size.x
        mScreenHeight = size.y

        mScreenMode = ScreenHelper.selectScreenMode(resources.displayMetrics, mScreenWidth, mScreenHeight)
        when(mScreenMode){
            ScreenMode.STANDARD -> {
                Log.e(TAG, "STANDARD")
                // The camera area is a 3:4 portrait rectangle as wide as the screen. For example,
                // width 1080 gives (1080 × 4 / 3) = 1440.
                mCameraViewHeight = (mScreenWidth.toFloat() * 4f / 3f).roundToInt()

                mViewModel.run {
                    cameraRatio.value = CameraRatio.RATIO43
                }
            }
            // SHORT screens use the same camera height but start at 1:1. Because cameraRatio
            // already holds RATIO11 when listenViewModel subscribes, the LiveData hands that value
            // to the ratio observer, which then plays changeRatio43To11Animation.
            ScreenMode.SHORT -> {
                Log.e(TAG, "SHORT")
                mCameraViewHeight = (mScreenWidth.toFloat() * 4f / 3f).roundToInt()

                mViewModel.run {
                    cameraRatio.value = CameraRatio.RATIO11
                }
            }
            else -> {}
        }
        // Space left under the camera area, for example 1920 − 1440 = 480.
        mBottomContainerHeight = mScreenHeight - mCameraViewHeight
        mTopHideViewHeight = resources.getDimension(R.dimen.top_height).roundToInt()
        // In 4:3 the camera area is taller than a square by width × 4/3 − width = width/3. The top
        // and bottom masks share that strip, so together they leave a square. For example, width
        // 1080 and a top mask of 120 give a bottom mask of 360 − 120 = 240.
        mBottomHideViewHeight = (mScreenWidth.toFloat() * 1f / 3f - mTopHideViewHeight).roundToInt()

        // The sticker's default size is a square 70% of the screen width, for example 756 × 756 on
        // a 1080-wide screen.
        mStickerDefaultWidth = mScreenWidth.toFloat() * 0.7f
        mStickerDefaultHeight = mScreenWidth.toFloat() * 0.7f
    }

    /**
     * The order of calls matters. initCameraViewLayout sizes cameraView before Fotoapparat gets
     * it. initRecyclerView sets the adapter that selectFilterWith refreshes. initViewLayouts runs
     * after the GPU view is added and sets the seek-bar positions through the ViewModel.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentCameraBinding.inflate(inflater, container, false).apply {
            vm = mViewModel
            lifecycleOwner = this@CameraFragment
        }

        initCameraViewLayout()
        initCamera()
        listenViewModel()
        initBottomSwipeTouchListener()
        initRecyclerView()
        initFocusViewTouchListener()

        // This also calls selectFilterWith, which counts toward filterTextAnimCallCount.
        addGPUImageView(CameraRotation.BACK)

        initViewLayouts()
        initSilhouetteTabLayout()

        return mBinding.root
    }

    /**
     * Gives cameraView the full screen width and the computed 3:4 height.
     */
    private fun initCameraViewLayout() {
        mBinding.cameraView.layoutParams = ConstraintLayout.LayoutParams(
            mScreenWidth, mCameraViewHeight
        )
    }

    /**
     * Builds a GPUImageView for the given lens and inserts it at child index 0, under the
     * container's other children; removeGPUImageView relies on that index. It then reapplies the
     * selected filter, or FilterItem.items[1] when nothing is selected yet.
     */
    internal fun addGPUImageView(cameraRotation: CameraRotation){
        mGpuImageView = CameraHelper.createGPUImageView(context!!, cameraRotation).apply {
            id = ViewCompat.generateViewId()
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        }

        mBinding.containerCameraView.addView(mGpuImageView, 0)

        selectFilterWith(
            mViewModel.selectedFilterItem.value ?: FilterItem.items[1]
        )
    }

    /**
     * The field is cleared first so that the frame processor stops pushing frames at once. The
     * child at index 0 is removed only when it is a GPUImageView, so a second call leaves the
     * container's other children alone.
     */
    internal fun removeGPUImageView(){
        mGpuImageView = null
        if (mBinding.containerCameraView.getChildAt(0) is GPUImageView) {
            mBinding.containerCameraView.removeViewAt(0)
        }
    }

    // ==============================================================================================
    // RecyclerView.
    // ==============================================================================================
    private val mLayoutManager: SmoothLayoutManager by lazy {
        // Lazy, so the layout manager is created on first use in initRecyclerView, when context is
        // available.
        SmoothLayoutManager(context!!, 200f). apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
    }

    /**
     * Sets the layout manager, the adapter and the item spacing. It also keeps a scroll listener
     * that tracks the scroll state and, while the silhouette panel is open, asks for the centred
     * item to be selected.
     */
    private fun initRecyclerView() {
        mBinding.recyclerViewCamera.apply {
            layoutManager = mLayoutManager
            adapter = CameraAdapter(mViewModel)
            addItemDecoration(LinearItemDecoration(this@CameraFragment.context!!, 0, 3))

            setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (mViewModel.isSilhouetteOpen.value == true) {
                        // The runnable goes onto the RecyclerView's message queue rather than
                        // running inside onScrolled, so it runs after the current scroll step has
                        // been processed.
                        recyclerView.post(CameraFragmentOnScrolledRunnable(this@CameraFragment, recyclerView))
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    currentRecyclerViewScrollState = newState
                    // Only a scroll the user starts selects the centred item; the list's own
                    // scroll to a chosen item leaves the choice alone.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) selectedMiddleItemEnable = true
                    else if (newState == RecyclerView.SCROLL_STATE_IDLE) selectedMiddleItemEnable = false
                }
            })
        }
    }

    /**
     * Last state seen by onScrollStateChanged, starting idle.
     */
    private var currentRecyclerViewScrollState = RecyclerView.SCROLL_STATE_IDLE

    /**
     * Gate for selectMiddleSilhouetteItem. It is true from a drag start to the next idle state.
     */
    private var selectedMiddleItemEnable : Boolean = false

    /**
     * Outside a user drag this returns at once. The centre position is the integer midpoint of the
     * first and last visible positions: for example, first 2 and last 7 give (2 + 7) / 2 = 4.
     */
    internal fun selectMiddleSilhouetteItem(recyclerView: RecyclerView) {
        if (!selectedMiddleItemEnable) return

        try {
            val centerItemIndex = ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() +
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()) / 2

            // An empty list gives -1 as the visible position, and a null list fails the !! check.
            // Both throw into the catch below, which only logs.
            val item = mViewModel.currentAdapterItemList.value!![centerItemIndex]
            if (item is SilhouetteItem) {
                // The reference check writes the item only when it differs, so repeated scroll
                // steps over the same centred item do not set selectedSilhouetteItem again.
                if (mViewModel.selectedSilhouetteItem.value!! !== mViewModel.currentAdapterItemList.value!![centerItemIndex]) {
                    mViewModel.selectedSilhouetteItem.value = mViewModel.currentAdapterItemList.value!![centerItemIndex] as SilhouetteItem
                }
            }
        }   catch (e: Exception) {
            Log.e(TAG, e.message)
        }
    }

    /**
     * Finds the item's position in the array for the current tab; a null tab index counts as tab
     * 0. An index outside 0 to 3 throws IllegalArgumentException, and an item missing from that
     * tab's array gives index -1.
     */
    internal fun smoothSilhouetteItemScroll(item: SilhouetteItem) {
        val itemIndex = when(mViewModel.currentSilhouetteTabIndex.value ?: 0) {
            0 ->
                SilhouetteItem.silhouetteArrayStand.indexOf(item)
            1 ->
                SilhouetteItem.silhouetteArraySitdown.indexOf(item)
            2 ->
                SilhouetteItem.silhouetteArrayDaily.indexOf(item)
            3 ->
                SilhouetteItem.silhouetteArrayTravel.indexOf(item)
            else ->
                throw IllegalArgumentException("isSilhouetteOpen.observe()")
        }

        mBinding.recyclerViewCamera.smoothScrollToPosition(itemIndex)
    }

    // ==============================================================================================

    private fun initViewLayouts() {
        // The container that holds the GPU view gets the same size as cameraView, so the filtered
        // preview covers the camera area exactly.
        mBinding.containerCameraView.layoutParams = ConstraintLayout.LayoutParams(
            mScreenWidth,
            mCameraViewHeight
        )

        mBinding.seekBarFilterIntensity.apply {
            // Places the filter seek bar at the middle of the bottom mask, then moves it up by
            // half the tab layout's height.
            y = mCameraViewHeight - mBottomHideViewHeight / 2f - this@CameraFragment.resources.getDimension(R.dimen.tabLayout_height) / 2f
        }

        mBinding.textViewFilterProgress.apply {
            setTextViewWithSeekBarThumb(
                mBinding.seekBarFilterIntensity,
                mScreenWidth.toFloat() * 0.15f
            )
        }

        mBinding.buttonCancelBackground.apply {
            // Places the cancel-background button above the bottom mask, the tab layout and a
            // further 40 dp.
            y = mCameraViewHeight.toFloat() - mBottomHideViewHeight - this@CameraFragment.resources.getDimension(R.dimen.tabLayout_height) - this@CameraFragment.context!!.getDP(40)
        }

        mBinding.containerSnackBar.apply {
            // The snackbar container starts at the top edge of the bottom mask.
            y = (mCameraViewHeight - mBottomHideViewHeight).toFloat()
        }

        setSilhouetteStickerLayoutDefault()

        val defaultFilterSeekBarY = resources.getDimension(R.dimen.filter_seekbar_height)
        val defaultTextViewY = resources.getDimension(R.dimen.filter_textview_progress_height)
        // Seek-bar positions go through the ViewModel; the filterSeekBarY and zoomSeekBarY
        // observers in listenViewModel move the views. For example, camera height 1440, bottom
        // mask 240 and a zoom bar 60 high give a zoom bar at 1440 − (60 + 240) / 2 = 1290.
        mViewModel.filterSeekBarY.value = mCameraViewHeight.toFloat() + (defaultTextViewY - defaultFilterSeekBarY - mBottomHideViewHeight) / 2f

        val defaultZoomSeekBarY = resources.getDimension(R.dimen.zoom_seekbar_height)
        mViewModel.zoomSeekBarY.value = mCameraViewHeight - (defaultZoomSeekBarY + mBottomHideViewHeight) / 2f

        // viewBound is a box centred on the camera area, 70% of its width and height with 15%
        // margins, and is not clickable. It becomes the sticker view's bounding view.
        mBinding.viewBound.apply {
            x = mScreenWidth.toFloat() * 0.15f
            y = mCameraViewHeight.toFloat() * 0.15f
            layoutParams = FrameLayout.LayoutParams(
                (mScreenWidth.toFloat() * 0.7f).toInt(),
                (mCameraViewHeight.toFloat() * 0.7f).toInt()
            )
            isClickable = false
            isFocusable = false
        }

        mBinding.stickerView.apply {
            this.mBoundView = mBinding.viewBound
        }
    }

    private fun showSilhouetteSticker(item: SilhouetteItem) {
        mBinding.stickerView.apply {
            setItem(item)
        }
    }

    /**
     * Resets the sticker for the current ratio, using 4:3 when the ratio has not been set yet.
     */
    private fun setSilhouetteStickerLayoutDefault() {
        mBinding.stickerView.resetVariables(mViewModel.cameraRatio.value ?: CameraRatio.RATIO43)
    }

    /**
     * Subscribes every ViewModel output with this fragment as the lifecycle owner. Observers of
     * event wrappers act only when contentIfNotHandled gives a non-null value. The two navigation
     * actions print any exception instead of throwing it.
     */
    private fun listenViewModel() {
        // Observes setting button click.
        mViewModel.clickSettingButton.observe(this, Observer {
            it.contentIfNotHandled?.let {
                try {
                    findNavController().navigate(R.id.action_cameraFragment_to_settingActivity)
                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Observes album button click.
        mViewModel.clickAlbumButton.observe(this, Observer {
            it.contentIfNotHandled?.let {
                try {
                    findNavController().navigate(R.id.action_cameraFragment_to_albumActivity)
                } catch(e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        mViewModel.cameraRotation.observe(this, CameraFragmentRotationObserver(this))

        mViewModel.isFilterOpen.observe(this, CameraFragmentBottomOpenFilterObserver(mViewModel, this))

        mViewModel.isSilhouetteOpen.observe(this, CameraFragmentBottomOpenSilhouetteObserver(mViewModel, this))

        // Opening slides the bottom controls down and hides the cover over the list; closing
        // reverses both.
        mViewModel.isBottomOpen.observe(this, Observer {
            if (it) {
                startAnimBottomOpen()
            } else {
                startAnimBottomClose()
            }
        })

        // NORMAL and BACKGROUND1 clear the background preview image, slide the mode labels and
        // swap the capture-button animation. BACKGROUND2 only plays the capture button's return to
        // normal; it leaves the preview image and the labels alone.
        mViewModel.cameraPhase.observe(this, Observer {
            when(it) {
                CameraPhase.NORMAL -> {
                    mBinding.imageViewBackgroundPreview.setPreviewImage(null)
                    startAnimBackgroundToNormal()
                    startCameraAnim(true)
                }
                CameraPhase.BACKGROUND1 -> {
                    mBinding.imageViewBackgroundPreview.setPreviewImage(null)
                    startAnimNormalToBackground()
                    startCameraAnim(false)
                }
                CameraPhase.BACKGROUND2 -> {
                    startCameraAnim(true)
                }
                else -> {}
            }
        })

        // This observer also runs on first subscription with the ratio set in getLayoutParameters,
        // so a STANDARD screen plays changeRatio11To43Animation at start.
        mViewModel.cameraRatio.observe(this, Observer {
            when(it) {
                CameraRatio.RATIO43 -> {
                    changeRatio11To43Animation()
                }
                CameraRatio.RATIO11 -> {
                    changeRatio43To11Animation()
                }
                else -> {
                }
            }
        })

        // The intensity seek bar is shown only when the event's filter is not the first item, the
        // first item being treated as the original filter.
        mViewModel.filterSeekBarFade.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                if (FilterItem.items.first() !== it)
                    startAnimFilterSeekBarFade()
            }
        })

        mViewModel.filterSeekBarY.observe(this, Observer {
            mBinding.seekBarFilterIntensity.apply {
                y = it
            }
        })

        mViewModel.filterProgressTextViewY.observe(this, Observer {
            mBinding.textViewFilterProgress.apply {
                y = it
            }
        })

        mViewModel.zoomSeekBarY.observe(this, Observer {
            mBinding.seekBarZoom.apply {
                y = it
            }
        })

        mViewModel.selectedSilhouetteItem.observe(this, CameraFragmentSilhouetteObserver(mViewModel, this))

        // Copies the active camera's configuration and changes only the flash mode. Torch is used
        // when the lens supports it, otherwise off.
        mViewModel.isFlashMode.observe(this, Observer {
            if (it)
                fotoapparat.updateConfiguration(
                    activeCamera.configuration.copy(
                        flashMode = firstAvailable(torch(), off())
                    )
                )
            else
                fotoapparat.updateConfiguration(
                    activeCamera.configuration.copy(
                        flashMode = firstAvailable(off())
                    )
                )
        })

        mViewModel.selectedFilterItem.observe(this, Observer { selectFilterWith(it) })

        mViewModel.currentFilterIntensity.observe(this, CameraFragmentIntensityObserver(mViewModel, this))

        mViewModel.currentBrightnessIntensity.observe(this, CameraFragmentBrightnessObserver(mViewModel, this))

        // Assigns the filter group only when it is a different object, so repeating the same group
        // does not set it on the GPU view again.
        mViewModel.currentFilterGroup.observe(this, Observer {
            if (mGpuImageView?.filter !== it)
                mGpuImageView?.filter = it
        })

        // The first event only clears isFirstCameraOn. Every later event applies the
        // picture-resolution choice again from the high-resolution setting, using the same
        // selectors as initCamera.
        mViewModel.adjustConfiguration.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                if (isFirstCameraOn) {
                    isFirstCameraOn = false
                } else {
                    Log.e(TAG, "adjustConfiguration change")
                    fotoapparat.updateConfiguration(
                        activeCamera.configuration.copy(
                            pictureResolution =
                            if (SettingHelper.getHighResolution(context!!))
                                firstAvailable(
                                    standardRatio(
                                        highestResolution()
                                    ),
                                    highestResolution()
                                )
                            else
                                firstAvailable(
                                    standardRatio(
                                        thirdHighestResolution()
                                    ),
                                    thirdHighestResolution()
                                )
                        )
                    )
                }
            }
        })

        // The more button turns 90 degrees while the more container is open and turns back to 0
        // when it closes.
        mViewModel.isMoreContainerOpen.observe(this, Observer {
            val animDuration = resources.getInteger(R.integer.anim_short).toLong()
            if (it) {
                mBinding.buttonMore.animate().apply {
                    rotation(90f)
                    duration = animDuration

                    start()
                }
            } else {
                mBinding.buttonMore.animate().apply {
                    rotation(0f)
                    duration = animDuration

                    start()
                }
            }
        })

        mViewModel.currentZoomValue.observe(this, Observer {
            // The seek-bar value is divided by 150 to get the zoom fraction, so 75 sets half zoom
            // and 150 sets full zoom.
            val linearZoom = it / 150f
            fotoapparat.setZoom(linearZoom)
        })

        // Sends the GPU view's current rendered bitmap back to the ViewModel. No reply is sent
        // while no GPU view is attached.
        mViewModel.requestFilteredPreview.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                mGpuImageView?.let {
                    mViewModel.onResponseFilteredPreview(it.capture())
                }
            }
        })

        mViewModel.clickCaptureButton.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                startCaptureFlashAnim()
            }
        })

        // Counts of zero or less are ignored. Otherwise the label fades in over 300 ms, waits 300
        // ms, then fades out over 300 ms.
        mViewModel.currentTimerText.observe(this, Observer {
            if (it <= 0) return@Observer

            val animFadeIn = ObjectAnimator.ofFloat(mBinding.textViewTimerCount, "alpha", 1f).apply {
                duration = 300
            }

            val animFadeOut = ObjectAnimator.ofFloat(mBinding.textViewTimerCount, "alpha", 0f).apply {
                startDelay = 300
                duration = 300
            }

            AnimatorSet().apply {
                playSequentially(animFadeIn, animFadeOut)
                start()
            }
        })

        // selectedSilhouetteItem has two observers; this one only hands the item to the sticker
        // view.
        mViewModel.selectedSilhouetteItem.observe(this, Observer {
            showSilhouetteSticker(it)
        })

        mViewModel.currentSilhouetteTabIndex.observe(this, Observer {
            selectSilhouetteTab(it)
        })

        mViewModel.doubleTapSilhouetteItem.observe(this, Observer {
            it?.contentIfNotHandled?.let {
                setSilhouetteStickerLayoutDefault()
            }
        })

        mViewModel.notifyOrientationChanged.observe(this, Observer {
            try {
                mBinding.recyclerViewCamera.adapter?.notifyDataSetChanged()
            } catch (e: Exception) {

            }
        })
    }

    /**
     * Cancels and empties any running flash set before building a new one, so quick captures
     * restart the flash from alpha 0. The fade-in is short and slows down at its end; the fade-out
     * lasts the normal duration and speeds up.
     */
    private fun startCaptureFlashAnim() {
        val shortAnimDuration = resources.getInteger(R.integer.anim_short).toLong()
        val normalAnimDuration = resources.getInteger(R.integer.anim_normal).toLong()
        mBinding.viewCaptureFlash.apply {
            visibility = View.VISIBLE

            mCaptureAnimSet?.cancel()
            mCaptureAnimSet?.childAnimations?.clear()
            mCaptureAnimSet = AnimatorSet()

            alpha = 0f
            val animFadeIn = ObjectAnimator.ofFloat(this, "alpha", 1f).apply {
                duration = shortAnimDuration
                interpolator = DecelerateInterpolator()
            }

            val animFadeOut = ObjectAnimator.ofFloat(this, "alpha", 0F).apply {
                duration = normalAnimDuration
                addListener(FlashAnimatorListener(normalAnimDuration, mBinding.viewCaptureFlash))
                interpolator = AccelerateInterpolator()
            }

            mCaptureAnimSet?.playSequentially(animFadeIn, animFadeOut)

            mCaptureAnimSet?.start()
        }
    }

    // ==============================================================================================
    // CameraFilter.
    // ==============================================================================================

    private fun selectFilterSwipe(isSwipeLeft: Boolean) {
        // Moves one step through FilterItem.items, wrapping at both ends: a left swipe on the last
        // item goes to index 0, and a right swipe on index 0 goes to the last index. The direction
        // is stored in the ViewModel before the new item is set, so the text animation started by
        // the observer slides the right way. It needs selectedFilterItem to be non-null.
        val currentFilterItem = mViewModel.selectedFilterItem.value!!
        val filterItems = FilterItem.items
        val index = filterItems.indexOf(currentFilterItem)

        val nextIndex = when {
            isSwipeLeft -> {
                mViewModel.filterAnimationDirection = true

                if (index == filterItems.size - 1)
                    0
                else
                    index + 1
            }
            else -> {
                mViewModel.filterAnimationDirection = false

                if (index == 0)
                    filterItems.size - 1
                else
                    index - 1
            }
        }

        mViewModel.selectedFilterItem.value = filterItems[nextIndex]
    }

    /**
     * Running filter-name animators, cancelled and cleared at the start of each new one so that
     * only one slide plays at a time.
     */
    private val mFilterTextAnimatorList = ArrayList<ValueAnimator>()

    /**
     * True until the first adjustConfiguration event, which it absorbs.
     */
    private var isFirstCameraOn : Boolean = true

    /**
     * Refreshes the list so it shows the new selection. It then hands the filter change to a new
     * thread and starts the name slide in the direction last stored in the ViewModel. The original
     * filter is found by reference equality with the first item.
     */
    private fun selectFilterWith(filterItem: FilterItem) {
        Log.e(TAG, "selectFilterWith")

        mBinding.recyclerViewCamera.apply {
            adapter?.notifyDataSetChanged()
        }

        val isOriginalFilter = FilterItem.items.first() === filterItem

        thread(block = SelectFilterWithLambda(this, filterItem, isOriginalFilter))

        startAnimFilterTextView(mViewModel.filterAnimationDirection)
    }

    /**
     * The label is placed just off one side and animated across to just past the other. For a left
     * slide it runs from mScreenWidth to −width: with a screen 1080 wide and a label 200 wide,
     * that is 1080 to −200. The label width is read when the animation starts, so it is 0 if the
     * label has not been laid out.
     */
    private fun startAnimFilterTextView(isLeftAnim: Boolean) {
        for (animator in mFilterTextAnimatorList)
            animator.cancel()
        mFilterTextAnimatorList.clear()

        val filterAnimTextView = mBinding.textViewFilterAnimation
        val width = filterAnimTextView.width
        filterTextAnimCallCount++
        if (filterTextAnimCallCount > 2) {
            filterAnimTextView.visibility = View.VISIBLE
        } else {
            filterAnimTextView.visibility = View.INVISIBLE
        }

        val startX = if (isLeftAnim)
            mScreenWidth.toFloat()
        else
            0f - width

        val endX = if (isLeftAnim)
            0f - width
        else
            mScreenWidth.toFloat()

        with(filterAnimTextView) {
            x = startX
        }

        val anim = ValueAnimator.ofFloat(startX, endX).apply {
            val animDuration = 70L
            // The slide lasts 10 × 70 = 700 ms. The update listener also receives the 70 ms unit.
            duration = 10 * animDuration
            addUpdateListener(AnimFilterTextViewUpdateListener(animDuration, filterAnimTextView))
            interpolator = FilterTextInterpolator(0.1f)
        }

        mFilterTextAnimatorList.add(anim)
        anim.start()
    }

    /**
     * Puts the percentage text at the seek-bar thumb and shows both views. Then, every 3 s until
     * disposed, it hides them if the seek bar is not being scrolled. The timer keeps ticking after
     * hiding until the next call, disposeFilterSeekBarAnims or onStop disposes it.
     */
    private fun startAnimFilterSeekBarFade() {
        mBinding.textViewFilterProgress.setTextViewWithSeekBarThumb(
            mBinding.seekBarFilterIntensity,
            mScreenWidth.toFloat() * 0.15f)

        mFilterSeekBarDisposable?.dispose()
        mBinding.seekBarFilterIntensity.visibility = View.VISIBLE
        mBinding.textViewFilterProgress.visibility = View.VISIBLE

        mFilterSeekBarDisposable =
            Observable.interval(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        if (mViewModel.currentFilterIntensitySeekBarState.value == SeekBarState.NONSCROLL) {
                            mBinding.seekBarFilterIntensity.visibility = View.GONE
                            mBinding.textViewFilterProgress.visibility = View.GONE
                        }
                    })
    }

    /**
     * Counts calls of startAnimFilterTextView for its visibility rule.
     */
    private var filterTextAnimCallCount = 0

    // ==============================================================================================

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stops the auto-hide timers and the back-press subscription, and hides the seek bars they
     * control.
     */
    override fun onStop() {
        super.onStop()
        disposeBackPressed()
        disposeZoomSeekBarAnims()
        disposeFilterSeekBarAnims()
        mSilhouetteDisposable?.dispose()
    }

    private fun disposeBackPressed() {
        mBackPressedDisposable?.dispose()
    }

    private fun disposeZoomSeekBarAnims() {
        mZoomSeekBarDisposable?.dispose()
        mBinding.seekBarZoom.visibility = View.GONE
    }

    internal fun disposeFilterSeekBarAnims() {
        mFilterSeekBarDisposable?.dispose()
        mBinding.seekBarFilterIntensity.visibility = View.GONE
        mBinding.textViewFilterProgress.visibility = View.GONE
    }

    // ==============================================================================================

    private fun startAnimBottomClose() {
        val animButtonArray = arrayOf(
            mBinding.buttonCapture,
            mBinding.buttonFilter,
            mBinding.textViewFilter,
            mBinding.buttonSilhouette,
            mBinding.textViewSilhouette
        )

        val animContainerArray = arrayOf(
            mBinding.containerMode
        )

        val animFadeInArray = arrayOf(
            mBinding.containerMode,
            mBinding.textViewFilter,
            mBinding.textViewSilhouette
        )

        val animDuration = resources.getInteger(R.integer.anim_normal).toLong()

        animFadeInArray.forEach { view ->
            view.animate().apply {
                alpha(1f)
                duration = animDuration

                start()
            }
        }

        mBinding.buttonCapture.animate().apply {
            scaleX(1f)
            scaleY(1f)
            duration = animDuration

            start()
        }

        animButtonArray.forEach { view ->
            view.animate().apply {
                translationY(0f)
                duration = animDuration

                start()
            }
        }

        animContainerArray.forEach { view ->
            view.animate().apply {
                translationY(0f)
                duration = animDuration

                start()
            }
        }

        mBinding.containerHideRecyclerView.apply {
            scaleY = 0f
        }

        (mBinding.containerHideRecyclerView.layoutParams as ConstraintLayout.LayoutParams).let {
            it.height = mBottomContainerHeight / 2
            mBinding.containerHideRecyclerView.layoutParams = it
        }

        mBinding.containerHideRecyclerView.pivotY = (mBottomContainerHeight.toFloat() / 2f)
        mBinding.containerHideRecyclerView.animate().apply {
            scaleY(1f)
            duration = animDuration
            start()
        }
    }

    /**
     * Fades the labels and the mode strip out and shrinks the capture button to 70%. It moves the
     * buttons down by a quarter of the bottom container, for example 480 / 4 = 120 px, and moves
     * the mode strip down by its own height. The list cover collapses from full height to 0, which
     * uncovers the list.
     */
    private fun startAnimBottomOpen() {
        val animButtonArray = arrayOf(
            mBinding.buttonCapture,
            mBinding.buttonFilter,
            mBinding.textViewFilter,
            mBinding.buttonSilhouette,
            mBinding.textViewSilhouette
        )

        val animContainerArray = arrayOf(
            mBinding.containerMode
        )

        val animFadeOutArray = arrayOf(
            mBinding.containerMode,
            mBinding.textViewFilter,
            mBinding.textViewSilhouette
        )

        val animDuration = resources.getInteger(R.integer.anim_normal).toLong()

        animFadeOutArray.forEach { view ->
            view.animate().apply {
                alpha(0f)
                duration = animDuration

                start()
            }
        }

        mBinding.buttonCapture.animate().apply {
            scaleX(0.7f)
            scaleY(0.7f)
            duration = animDuration

            start()
        }

        animButtonArray.forEach { view ->
            view.animate().apply {
                translationY(mBottomContainerHeight.toFloat() /  4f)
                duration = animDuration

                start()
            }
        }

        animContainerArray.forEach { view ->
            view.animate().apply {
                translationY(view.height.toFloat())
                duration = animDuration

                start()
            }
        }

        mBinding.containerHideRecyclerView.apply {
            scaleY = 1f
            animate().apply {
                scaleY(0f)
                duration = animDuration
                start()
            }
        }

    }

    private fun startAnimNormalToBackground() {
        Log.e(TAG, "startAnimNormalToBackground")
        // Slides the mode strip left by the distance between the two labels. For example, labels
        // at x = 300 and x = 500 give a translation of −200, which puts the background label where
        // the normal label was.
        val containerStartX = (mBinding.textViewBackground.x - mBinding.textViewNormal.x)
        val containerEndX = -containerStartX

        val animDuration = resources.getInteger(R.integer.anim_mode_change).toLong()

        mBinding.containerMode.animate().apply {
            translationX(containerEndX)
            duration = animDuration
            interpolator = AccelerateInterpolator()
            start()
        }

        // ObjectAnimator.ofArgb needs API 21, so older devices set the colours at once without an
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val animNormal = ObjectAnimator.ofArgb(
                mBinding.textViewNormal, "textColor",
                mBinding.textViewNormal.currentTextColor,
                resources.getColor(R.color.colorTextInactive)).apply {
                this.duration = animDuration
            }
            animNormal.start()

            val animBackground = ObjectAnimator.ofArgb(
                mBinding.textViewBackground, "textColor",
                mBinding.textViewBackground.currentTextColor,
                resources.getColor(R.color.colorTextModeActive)).apply {
                this.duration = animDuration
            }
            animBackground.start()
        } else {
            mBinding.textViewNormal.setTextColor(resources.getColor(R.color.colorTextInactive))
            mBinding.textViewBackground.setTextColor(resources.getColor(R.color.colorTextModeActive))
        }
    }

    /**
     * Returns the mode strip to no translation and fades the label colours back: normal active,
     * background inactive.
     */
    private fun startAnimBackgroundToNormal() {
        Log.e(TAG, "startAnimBackgroundToNormal")
        val animDuration = resources.getInteger(R.integer.anim_mode_change).toLong()

        mBinding.containerMode.animate().apply {
            translationX(0f)
            duration = animDuration
            interpolator = AccelerateInterpolator()
            start()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val animNormal = ObjectAnimator.ofArgb(
                mBinding.textViewNormal, "textColor",
                mBinding.textViewNormal.currentTextColor,
                resources.getColor(R.color.colorTextModeActive)).apply {
                this.duration = animDuration
            }
            animNormal.start()

            val animBackground = ObjectAnimator.ofArgb(
                mBinding.textViewBackground, "textColor",
                mBinding.textViewBackground.currentTextColor,
                resources.getColor(R.color.colorTextInactive)).apply {
                this.duration = animDuration
            }
            animBackground.start()
        } else {
            mBinding.textViewNormal.setTextColor(resources.getColor(R.color.colorTextModeActive))
            mBinding.textViewBackground.setTextColor(resources.getColor(R.color.colorTextInactive))
        }

    }

    // ==============================================================================================
    // For Capture Button Animation.
    // ==============================================================================================

    private val cameraAnimToBackground by lazy {
        resources.getDrawable(R.drawable.camera_normal_to_background) as AnimationDrawable
    }

    private val cameraAnimToNormal by lazy {
        resources.getDrawable(R.drawable.camera_background_to_normal) as AnimationDrawable
    }

    private fun startCameraAnim(toOriginal: Boolean) {
        if (toOriginal) { // toOriginal
            mBinding.buttonCapture.setImageDrawable(cameraAnimToNormal)
            cameraAnimToNormal.start()
        } else { // toBackground
            mBinding.buttonCapture.setImageDrawable(cameraAnimToBackground)
            cameraAnimToBackground.start()
        }
    }

    // ==============================================================================================

    private fun changeRatio43To11Animation() {
        val animDuration = resources.getInteger(R.integer.anim_normal).toLong()
        // Apply The Top Container Animation.
        mBinding.containerTopHide.apply {
            scaleY = 0f
        }

        mBinding.containerTopHide.let {
            it.layoutParams.height = mTopHideViewHeight
            mBinding.containerTopHide.layoutParams = it.layoutParams
        }

        mBinding.containerTopHide.pivotY = 0f

        mBinding.containerTopHide.animate().apply {
            scaleY(1f)
            duration = animDuration
            start()
        }


        // Apply The Bottom Container Animation.
        mBinding.containerBottomHide.apply {
            scaleY = 0f
        }

        mBinding.containerBottomHide.let {
            it.layoutParams.height = mBottomHideViewHeight
            mBinding.containerBottomHide.layoutParams = it.layoutParams
        }

        mBinding.containerBottomHide.pivotY = mBottomHideViewHeight.toFloat()

        mBinding.containerBottomHide.animate().apply {
            scaleY(1f)
            duration = animDuration
            setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    // The top button icons are swapped as the bottom mask starts moving, so their
                    // fade-out runs together with the mask animation.
                    toggleTopButtonsImage()
                }
            })
            start()
        }

        // Change Grid Image Preview ScaleY
        mBinding.imageViewGridPreview.animate().apply {
            scaleY(0.75f)
            duration = animDuration
            start()
        }

        // Change Grid Image Preview TranslationY
        mBinding.imageViewGridPreview.animate().apply {
            translationY((mTopHideViewHeight - mBottomHideViewHeight) / 2f)
            duration = animDuration
            start()
        }

        // Change Background Mode Preview ScaleY
        mBinding.imageViewBackgroundModePreview.animate().apply {
            scaleY(0.75f)
            duration = animDuration
            start()
        }

        // Change Background Mode Preview TranslationY
        mBinding.imageViewBackgroundModePreview.animate().apply {
            translationY((mTopHideViewHeight - mBottomHideViewHeight) / 2f)
            duration = animDuration
            start()
        }

        // Change zoom seekBar position.
        val defaultZoomSeekBarY = resources.getDimension(R.dimen.zoom_seekbar_height)
        // Raises the zoom bar above the bottom mask. Three mask heights are used here, against one
        // in changeRatio11To43Animation.
        mViewModel.zoomSeekBarY.value = mCameraViewHeight - (defaultZoomSeekBarY + (mBottomHideViewHeight * 3)) / 2

        // Apply the snackBar position.
        mBinding.containerSnackBar.animate().apply {
            translationY((mCameraViewHeight - mBottomHideViewHeight - mBackPressedSnackBarHeight))
            duration = animDuration
            start()
        }

        // Moves the sticker only when a CameraHelper check for 1:1 asks for it: by the bottom mask
        // height in one case, by the top mask height in the other.
        if (CameraHelper.checkPositionMustDownWhenChangeTo11(mBinding.stickerView, mCameraViewHeight, mBottomHideViewHeight)) {
            mBinding.stickerView.animate().apply {
                translationY(mBinding.stickerView.y - mBottomHideViewHeight)
                duration = animDuration
                start()
            }
        } else if (CameraHelper.checkPositionMustUpWhenChangeTo11(mBinding.stickerView, mTopHideViewHeight)) {
            mBinding.stickerView.animate().apply {
                translationY(mBinding.stickerView.y + mTopHideViewHeight)
                duration = animDuration
                start()
            }
        }
    }

    /**
     * Reverses changeRatio43To11Animation: both masks shrink to nothing toward their outer edges,
     * the previews go back to full scale and no translation, and the zoom bar and snackbar return
     * to their 4:3 places. The bottom mask's pivot comes from its current measured height.
     */
    private fun changeRatio11To43Animation() {
        val animDuration = resources.getInteger(R.integer.anim_normal).toLong()
        // Apply The Top Container Animation.
        mBinding.containerTopHide.apply {
            pivotY = 0f
            animate().apply {
                scaleY(0f)
                duration = animDuration
                start()
            }
        }

        // Apply The Bottom Container Animation.
        mBinding.containerBottomHide.pivotY = mBinding.containerBottomHide.height.toFloat()
        mBinding.containerBottomHide.animate().apply {
            scaleY(0f)
            duration = animDuration
            setListener(object: AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    toggleTopButtonsImage()
                }
            })
            start()
        }

        // Change Grid Image Preview ScaleY
        mBinding.imageViewGridPreview.animate().apply {
            scaleY(1f)
            duration = animDuration
            start()
        }

        // Change Grid Image Preview TranslationY
        mBinding.imageViewGridPreview.animate().apply {
            translationY(0f)
            duration = animDuration
            start()
        }

        // Change Background Mode Preview ScaleY
        mBinding.imageViewBackgroundModePreview.animate().apply {
            scaleY(1f)
            duration = animDuration
            start()
        }

        // Change Background Mode Preview TranslationY
        mBinding.imageViewBackgroundModePreview.animate().apply {
            translationY(0f)
            duration = animDuration
            start()
        }

        val defaultZoomSeekBarY = resources.getDimension(R.dimen.zoom_seekbar_height)
        mViewModel.zoomSeekBarY.value = mCameraViewHeight - (defaultZoomSeekBarY + (mBottomHideViewHeight)) / 2

        // Apply the snackBar position.
        mBinding.containerSnackBar.animate().apply {
            translationY((mCameraViewHeight - mBackPressedSnackBarHeight))
            duration = animDuration
            start()
        }

        if (CameraHelper.checkPositionMustDownWhenChangeTo43(mBinding.stickerView, mCameraViewHeight, mBottomHideViewHeight)) {
            mBinding.stickerView.animate().apply {
                translationY(mBinding.stickerView.y + mBottomHideViewHeight)
                duration = animDuration
                start()
            }
        } else if (CameraHelper.checkPositionMustUpWhenChangeTo43(mBinding.stickerView, mTopHideViewHeight)) {
            mBinding.stickerView.animate().apply {
                translationY(mBinding.stickerView.y - mTopHideViewHeight)
                duration = animDuration
                start()
            }
        }
    }

    private fun toggleTopButtonsImage() {
        // Each fade takes half of anim_normal: out, then the icon swap, then back in.
        val animDuration = (resources.getInteger(R.integer.anim_normal).toFloat() / 2).toLong()
        val viewArray = arrayOf(
            mBinding.buttonAlbum,
            mBinding.buttonMore,
            mBinding.buttonRatio,
            mBinding.buttonRotation
        )

        viewArray.forEach {
            it.animate().apply {
                alpha(0f)
                duration = animDuration
                start()
            }
        }

        // The icon set is chosen from the ratio at the moment the timer fires, not when this
        // method was called. The white-named icons are used for 4:3 and the others for 1:1. The
        // subscription is not stored, so onStop does not cancel it.
        Single.timer(animDuration, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (mViewModel.cameraRatio.value == CameraRatio.RATIO43) {
                        mBinding.buttonAlbum.setImageResource(R.drawable.album_white)
                        mBinding.buttonMore.setImageResource(R.drawable.more_white)
                        mBinding.buttonRatio.setImageResource(R.drawable.rectangle_white)
                        mBinding.buttonRotation.setImageResource(R.drawable.rotation_white)
                    } else if (mViewModel.cameraRatio.value == CameraRatio.RATIO11) {
                        mBinding.buttonAlbum.setImageResource(R.drawable.album)
                        mBinding.buttonMore.setImageResource(R.drawable.more)
                        mBinding.buttonRatio.setImageResource(R.drawable.square)
                        mBinding.buttonRotation.setImageResource(R.drawable.rotation)
                    }

                    viewArray.forEach {
                        it.animate().apply {
                            alpha(1f)
                            duration = animDuration
                            start()
                        }
                    }
                })
    }

    /**
     * A horizontal swipe on the bottom container changes the camera phase. It is ignored while the
     * filter or silhouette panel is open or the front lens is active. A right swipe sets NORMAL
     * from any phase; a left swipe moves only from NORMAL to BACKGROUND1.
     */
    private fun initBottomSwipeTouchListener() {
        mBinding.containerBottom.setOnTouchListener(object: OnSwipeTouchListener(context!!) {
            override fun onSwipeRight() { // To Normal
                if (mViewModel.isFilterOpen.value == true || mViewModel.isSilhouetteOpen.value == true) return
                if (mViewModel.cameraRotation.value == CameraRotation.FRONT) return

                mViewModel.cameraPhase.value = CameraPhase.NORMAL
            }

            override fun onSwipeLeft() { // To Background
                if (mViewModel.isFilterOpen.value == true || mViewModel.isSilhouetteOpen.value == true) return
                if (mViewModel.cameraRotation.value == CameraRotation.FRONT) return
                if (mViewModel.cameraPhase.value == CameraPhase.NORMAL)
                    mViewModel.cameraPhase.value = CameraPhase.BACKGROUND1
            }
        })
    }

    /**
     * On the preview, a horizontal swipe steps through the filters. A single tap closes the
     * silhouette panel first, otherwise the filter panel, and returns true only when it closed
     * one. A focus tap shows the zoom bar and the focus ring and closes the more container.
     */
    private fun initFocusViewTouchListener() {
        mBinding.focusView.apply {
            setMSwipeListener(object : OnFocusViewListener {
                override fun onSwipeLeft() {
                    selectFilterSwipe(true)
                }

                override fun onSwipeRight() {
                    selectFilterSwipe(false)
                }

                override fun onSingleTapUp(): Boolean {
                    if (mViewModel.isSilhouetteOpen.value == true) {
                        mViewModel.onClickSilhouetteButton()
                        return true
                    }

                    else if (mViewModel.isFilterOpen.value == true) {
                        mViewModel.onClickFilterButton()
                        return true
                    }

                    return false
                }

                override fun onTapFocus(x: Float, y: Float) {
                    showZoomSeekBar()
                    showFocusAnim(x, y)

                    if (mViewModel.isMoreContainerOpen.value == true)
                        mViewModel.isMoreContainerOpen.value = false
                }
            })
        }
    }

    /**
     * Same pattern as startAnimFilterSeekBarFade with a 1.5 s period: the zoom bar is hidden on a
     * tick only when it is not being scrolled.
     */
    private fun showZoomSeekBar() {
        mZoomSeekBarDisposable?.dispose()
        mBinding.seekBarZoom.visibility = View.VISIBLE

        mZoomSeekBarDisposable = Observable.interval(1_500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    if (mViewModel.currentZoomSeekBarState.value == SeekBarState.NONSCROLL) {
                        mBinding.seekBarZoom.visibility = View.GONE
                    }
                })
    }

    /**
     * A single animator loaded once, then cancelled and retargeted on each tap.
     */
    private val mFocusAnimator : Animator by lazy {
        AnimatorInflaterCompat.loadAnimator(context, R.animator.focus_outer)
    }

    private fun showFocusAnim(x: Float, y: Float) {
        mFocusAnimator.cancel()
        mBinding.imageViewFocusAnim.apply {
            // Half the width is used for both axes, so the ring is centred on the tap only while
            // the image view is as tall as it is wide.
            val halfWidth = (width / 2).toFloat()
            this.x = x - halfWidth
            this.y = y - halfWidth
        }

        mFocusAnimator.apply {
            setTarget(mBinding.imageViewFocusAnim)
            start()
        }
    }

    /**
     * Each press handles one step in order: leave BACKGROUND2, then close the silhouette panel,
     * then close the filter panel, then show the exit snackbar. It returns true only when
     * mBackPressedSnackBarHolder is already set; every other path returns false.
     */
    override fun onBackPressed(): Boolean {
        if (mViewModel.cameraPhase.value == CameraPhase.BACKGROUND2) {
            mViewModel.onClickCancelBackgroundButton()
            return false
        }

        if (mViewModel.isSilhouetteOpen.value == true) {
            mViewModel.onClickSilhouetteButton()
            return false
        }

        else if (mViewModel.isFilterOpen.value == true) {
            mViewModel.onClickFilterButton()
            return false
        }

        if (mBackPressedSnackBarHolder != null) return true

        mBackPressedSnackBarHolder =
            Snackbar.make(mBinding.containerSnackBar,
                resources.getString(R.string.exit_message),
                Snackbar.LENGTH_LONG)

        // The snackbar is shown with its own view invisible; the callback gets the snackbar and
        // this fragment.
        mBackPressedSnackBarHolder!!.view.visibility = View.INVISIBLE

        mBackPressedSnackBarHolder!!.addCallback(CameraFragmentBackPressedSnackBarCallback(mBackPressedSnackBarHolder!!, this))
        mBackPressedSnackBarHolder!!.show()

        return false
    }

    fun onVolumeKeyDown() {
        mViewModel.onClickCaptureButton()
    }

    /**
     * Forwards the selected tab's position to the ViewModel, or null when there is no tab.
     */
    private fun initSilhouetteTabLayout() {
        mBinding.tabLayoutSilhouette.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewModel.currentSilhouetteTabIndex.value = tab?.position
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    /**
     * Selects the tab and loads that tab's silhouette items. If the tab was not already selected,
     * select() calls onTabSelected, which writes the same index again. This method then runs a
     * second time, and its select() reaches only the empty onTabReselected, so
     * setCurrentSilhouetteItems is called twice.
     */
    private fun selectSilhouetteTab(index: Int) {
        mBinding.tabLayoutSilhouette.getTabAt(index)?.select()
        mViewModel.setCurrentSilhouetteItems(index, true)
    }
}
