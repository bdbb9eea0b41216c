/*
 * Lets the user browse album photos in a horizontally snapping list, apply filters to the photo in
 * view, and share, save or delete it. The activity-scoped AlbumViewModel holds the photo list and
 * current photo, and EditViewModel raises one-shot events that the observers in listenViewModel
 * handle. A filter or intensity change renders in the background: decode a downsampled copy, undo
 * its EXIF rotation, filter it, then show the result on the main thread in the visible item's
 * ImageView. mDisposable lives from onCreateView to onDestroyView, so pending renders and the
 * delete timer end with the view.
 */
package com.talvalio.sovs.view.album.edit

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Bitmap
import android.media.ExifInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.talvalio.sovs.R
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.databinding.FragmentEditBinding
import com.talvalio.sovs.helper.ActivityHelper
import com.talvalio.sovs.helper.BitmapHelper
import com.talvalio.sovs.helper.EditHelper
import com.talvalio.sovs.helper.OnSnapPositionChangeListener
import com.talvalio.sovs.helper.attachSnapHelperWithListener
import com.talvalio.sovs.helper.exifToDegrees
import com.talvalio.sovs.helper.getExifRotation
import com.talvalio.sovs.helper.getFilteredBitmap
import com.talvalio.sovs.helper.recycleWithCheck
import com.talvalio.sovs.helper.rotate
import com.talvalio.sovs.helper.setTextViewWithSeekBarThumb
import com.talvalio.sovs.view.album.AlbumViewModel
import com.talvalio.sovs.view.camera.CameraFragment
import com.talvalio.sovs.widget.decoration.LinearItemDecoration
import com.talvalio.sovs.widget.layoutmanager.SmoothLayoutManager
import com.talvalio.sovs.widget.layoutmanager.SwitchScrollLayoutManager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class EditFragment : Fragment() {
    companion object {
        internal val TAG = EditFragment::class.java.simpleName
    }

    /**
     * Obtained from the activity, so the photo list and current item are shared with other
     * fragments of that activity, while mEditViewModel belongs to this fragment alone.
     */
    lateinit var mAlbumViewModel: AlbumViewModel
    lateinit var mEditViewModel: EditViewModel
    /**
     * Recreated in each onCreateView because a disposed CompositeDisposable disposes anything
     * added to it afterwards.
     */
    var mDisposable: CompositeDisposable? = null
    private lateinit var mBinding: FragmentEditBinding
    /**
     * Goes false for one second after a delete tap so repeated taps open only one dialog.
     */
    var mCanClickButton = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // activity!! throws if the fragment is not attached to an activity at this point.
        mAlbumViewModel = ViewModelProviders.of(activity!!).get(AlbumViewModel::class.java)
        mEditViewModel = ViewModelProviders.of(this).get(EditViewModel::class.java)
        // Registered as a lifecycle observer so EditViewModel receives this fragment's lifecycle
        // events.
        lifecycle.addObserver(mEditViewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDisposable = CompositeDisposable()

        mBinding = FragmentEditBinding.inflate(inflater, container, false)
        mBinding.apply {
            albumVm = mAlbumViewModel
            vm = mEditViewModel
            // Needed for LiveData expressions in the layout to update while the fragment is
            // active.
            lifecycleOwner = this@EditFragment
        }

        // initView sets the photo list's adapter and layout manager before any observer can render
        // into it.
        initView()
        listenViewModel()
        initFilterRecyclerView()

        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mDisposable?.dispose()
        // The delete timer is disposed with the view, so the flag is reset here or a recreated
        // view could keep ignoring delete taps.
        mCanClickButton = true
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // 크기에 따른 TextView 크기 조절
        mBinding.apply {
            // Passes 15% of the screen width, for example 162 for a 1080-pixel-wide screen.
            textViewFilterProgress.setTextViewWithSeekBarThumb(seekBarFilterIntensity, CameraFragment.mScreenWidth * 0.15f)
            // The fraction of the screen height taken by a 4:3 area at full width: 1080 × 4 / 3 =
            // 1440, and 1440 / 1920 = 0.75 on a 1080×1920 screen.
            guideline.setGuidelinePercent((CameraFragment.mScreenWidth * 4 / 3f) / CameraFragment.mScreenHeight)
        }

        // 이미지 띄워주는 recyclerView - 좌우 swipe 가능하게
        mBinding.recyclerViewEdit.apply {
            // 가로 스크롤
            layoutManager = SwitchScrollLayoutManager(context, RecyclerView.HORIZONTAL, true)
            setHasFixedSize(true)
            adapter = EditAdapter(mEditViewModel, mAlbumViewModel)
            // 자석 스크롤
            attachSnapHelperWithListener(PagerSnapHelper(), onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                override fun onSnapPositionChange(position: Int) {
                    // 가운데서 보이고 있는 position 변경
                    try {
                        // With no view snapped, the current item is left as it was.
                        if (position != RecyclerView.NO_POSITION) {
                            // A null list or an out-of-range position throws here, and the catch
                            // below only logs it, leaving the current item unchanged.
                            mAlbumViewModel.currentAlbumItem.value =
                                mAlbumViewModel.albumItems.value!![position]
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.message)
                    }
                }
            })

            // 현재 선택된 아이템 위치로 스크롤
            layoutManager?.scrollToPosition(mAlbumViewModel.albumItems.value!!.indexOf(mAlbumViewModel.currentAlbumItem.value!!))

            // 5개의 view를 cache해놓음
            setItemViewCacheSize(5)
        }
    }

    private fun initFilterRecyclerView() {
        mBinding.recyclerViewFilterEdit.apply {
            adapter = EditFilterAdapter(mEditViewModel)
            // context!! throws if the fragment has no context when the view is built.
            layoutManager = SmoothLayoutManager(this@EditFragment.context!!, 150f).apply {
                orientation = RecyclerView.HORIZONTAL
            }

            addItemDecoration(
                LinearItemDecoration(
                    this@EditFragment.context!!,
                    0,
                    3
                )
            )
        }
    }


    /**
     * Each observer is tied to the fragment itself, and each event is handled only when
     * contentIfNotHandled yields a value, so a value already handled is not acted on again.
     */
    private fun listenViewModel() {
        mEditViewModel.apply {
            clickBackButton.observe(this@EditFragment, Observer {
                if (it?.contentIfNotHandled != null) {
                    // Leaves this screen through the navigation back stack.
                    findNavController().popBackStack()
                }
            })

            clickCameraButton.observe(this@EditFragment, Observer {
                if (it?.contentIfNotHandled != null) {
                    // Closes the whole activity without a transition.
                    ActivityHelper.popActivityWithoutTransition(activity)
                }
            })

            clickShareButton.observe(this@EditFragment, Observer {
                if (it?.contentIfNotHandled != null) {
                    // Shares whichever photo is current at the time of the tap.
                    EditHelper.shareBitmap(context!!, mAlbumViewModel.currentAlbumItem.value)
                }
            })

            clickDeleteButton.observe(this@EditFragment, Observer {
                if (it?.contentIfNotHandled != null) {
                    if (!mCanClickButton) {
                        return@Observer
                    }
                    // The one-second timer turns the flag back on; any tap before then returns
                    // early without a dialog.
                    mCanClickButton = false

                    val disposable = Single.timer(1000, TimeUnit.MILLISECONDS).subscribe(Consumer {
                        mCanClickButton = true
                    })
                    mDisposable?.add(disposable)

                    AlertDialog.Builder(context!!)
                        .setTitle(R.string.photo_delete_title)
                        .setMessage(R.string.photo_delete_message)
                        .setPositiveButton(R.string.Permit, DialogInterface.OnClickListener { _, _ ->
                            try {
                                // When the delete call returns a non-null list, it replaces the
                                // album list and the screen is popped. A null result leaves
                                // everything as it was, and an exception is only logged.
                                deleteAlbumItem(
                                    context!!,
                                    mAlbumViewModel.albumItems.value,
                                    mAlbumViewModel.currentAlbumItem.value
                                )?.run {
                                    mAlbumViewModel.albumItems.value = this
                                    findNavController().popBackStack()
                                }
                            } catch (e: Exception) {
                                Log.e(TAG, e.message)
                            }
                        })
                        .setNegativeButton(R.string.Refusal, DialogInterface.OnClickListener { _, _ -> })
                        .show()
                }
            })

            changeSelectedFilterItem.observe(this@EditFragment, Observer {
                it?.contentIfNotHandled?.let { filterItem ->
                    mBinding.apply {
                        // The whole filter list is redrawn so the previous and new selection both
                        // update.
                        recyclerViewFilterEdit.adapter?.notifyDataSetChanged()
                        // Scrolls the filter strip to the chosen filter's index in
                        // FilterItem.items.
                        recyclerViewFilterEdit.smoothScrollToPosition(FilterItem.items.indexOf(filterItem))

                        // 첫번째 아이템이라면 seekBar, progress를 gone
                        if (mEditViewModel.isFirstItem(filterItem)) {
                            textViewFilterProgress.visibility = View.GONE
                            seekBarFilterIntensity.visibility = View.GONE
                        } else {
                            textViewFilterProgress.visibility = View.VISIBLE
                            seekBarFilterIntensity.visibility = View.VISIBLE
                        }
                    }

                    // Re-renders the current photo with the new filter at the stored intensity.
                    setFilteredImageToView()
                }
            })

            currentFilterIntensity.observe(this@EditFragment, Observer {
                // Moves the percentage label to follow the seek bar thumb whenever the intensity
                // changes.
                mBinding.textViewFilterProgress.setTextViewWithSeekBarThumb(mBinding.seekBarFilterIntensity, CameraFragment.mScreenWidth * 0.15f)
            })

            changeFilterIntensity.observe(this@EditFragment, Observer {
                it?.contentIfNotHandled?.let { intensity ->
                    setFilterIntensity(intensity / 100f)
                }
            })

            clickSaveButton.observe(this@EditFragment, Observer {
                if (it?.contentIfNotHandled != null) {
                    // Saves with the selected filter. A null intensity falls back to 0.5, and a
                    // null selected filter throws on the !!.
                    EditHelper.saveFilteredPhoto(
                        context!!,
                        mAlbumViewModel.currentAlbumItem.value,
                        selectedFilterItem.value!!,
                        currentFilterIntensity.value?.let { it / 100f } ?: 0.5f
                    )
                }
            })
        }
    }

    /**
     * Reads the intensity from currentFilterIntensity, unlike setFilterIntensity, which gets it as
     * an argument.
     */
    private fun setFilteredImageToView() {
        // 원본 bitmap, 결과를 받은 뒤 recycle
        lateinit var rotatedBitmap: Bitmap

        // Kept in mDisposable so that a render still running when the view goes is dropped.
        mDisposable?.add(Single.fromCallable(object : Callable<Bitmap?> {
            // Runs on an io thread because of subscribeOn below, keeping decoding and filtering
            // off the main thread.
            override fun call(): Bitmap? {
                mAlbumViewModel.currentAlbumItem.value?.let {
                    // Requested size is half the screen width in both dimensions, for example 540
                    // × 540 on a 1080-wide screen.
                    val decodeBitmap = BitmapHelper.decodeSampledBitmapFromPath(it.path, CameraFragment.mScreenWidth / 2, CameraFragment.mScreenWidth / 2)
                    val exifRotation = it.path.getExifRotation()

                    // 해당 사진 회전 수행
                    rotatedBitmap = if ((exifRotation ?: ExifInterface.ORIENTATION_NORMAL) == ExifInterface.ORIENTATION_NORMAL) {
                        decodeBitmap
                    } else {
                        decodeBitmap.rotate((exifRotation ?: ExifInterface.ORIENTATION_NORMAL).exifToDegrees().toFloat())
                    }

                    // A stored 40 gives 0.4. With no stored intensity the default is 0.5.
                    val percent = mEditViewModel.currentFilterIntensity.value?.let { it.toFloat() / 100 } ?: 0.5f
                    Log.e(TAG, "rotatedBitmap Size : ${rotatedBitmap.width} x ${rotatedBitmap.height}")
                    return rotatedBitmap.getFilteredBitmap(
                        context!!,
                        mEditViewModel.selectedFilterItem.value!!,
                        percent
                    )
                }
                return null
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bitmap ->
                rotatedBitmap.recycleWithCheck()
                // Only asks the runtime to collect, since each render allocates large bitmaps.
                System.gc()

                // The result is null when there was no current album item, and then nothing is
                // shown.
                bitmap?.run {
                    // album item 에서 해당 index 가져옴
                    val index = mAlbumViewModel.albumItems.value!!.indexOf(
                        mAlbumViewModel.currentAlbumItem.value!!
                    )

                    // Finds the on-screen item for the current photo. findViewByPosition returns
                    // null if that item is not laid out, and as? gives null if its root is not a
                    // FrameLayout; either way no image is set.
                    val view = ((mBinding.recyclerViewEdit.layoutManager as LinearLayoutManager)
                        .findViewByPosition(index) as? FrameLayout)?.findViewById<ImageView>(
                        R.id.imageView_edit)

                    view?.setImageBitmap(bitmap)
                    System.gc()
                }
            }, Consumer { Log.e(TAG, it.message) }))
    }

    /**
     * Same decode, rotate, filter and display steps as setFilteredImageToView, but uses the
     * intensity passed in from the changeFilterIntensity event, already scaled to 0 to 1.
     */
    private fun setFilterIntensity(intensity: Float) {
        // 원본 bitmap, 결과를 받은 뒤 recycle
        lateinit var rotatedBitmap: Bitmap

        mDisposable?.add(Single.fromCallable(object : Callable<Bitmap?> {
            override fun call(): Bitmap? {
                mAlbumViewModel.currentAlbumItem.value?.let {
                    // 해당 사진 회전 수행
                    rotatedBitmap = BitmapHelper.decodeSampledBitmapFromPath(
                        it.path,
                        CameraFragment.mScreenWidth / 2,
                        CameraFragment.mScreenWidth / 2
                    ).run {
                        val exifRotation = it.path.getExifRotation()
                        // A null EXIF value is treated as normal orientation and the decoded
                        // bitmap is used as is.
                        if ((exifRotation ?: ExifInterface.ORIENTATION_NORMAL) == ExifInterface.ORIENTATION_NORMAL) {
                            this
                        } else {
                            rotate((exifRotation ?: ExifInterface.ORIENTATION_NORMAL).exifToDegrees().toFloat())
                        }
                    }

                    return rotatedBitmap.getFilteredBitmap(
                        context!!,
                        mEditViewModel.selectedFilterItem.value!!,
                        intensity
                    )
                }
                // Reached only when there is no current album item.
                return null
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { bitmap ->
                rotatedBitmap.recycleWithCheck()
                System.gc()

                bitmap?.run {
                    // album item 에서 해당 index 가져옴
                    val index = mAlbumViewModel.albumItems.value!!.indexOf(
                        mAlbumViewModel.currentAlbumItem.value!!
                    )

                    // The target view is found by the current item's index at the time the result
                    // arrives, so a swipe during rendering puts the image on the newly current
                    // item if it is laid out.
                    val view = ((mBinding.recyclerViewEdit.layoutManager as LinearLayoutManager)
                        .findViewByPosition(index) as? FrameLayout)?.findViewById<ImageView>(
                        R.id.imageView_edit)

                    view?.setImageBitmap(bitmap)
                    System.gc()
                }
            }, Consumer { Log.e(TAG, it.message) }))
    }

}
