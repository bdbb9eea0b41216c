/*
 * Holds the edit screen's UI state and turns button clicks into one-shot Event values for
 * observers. Choosing a filter loads that filter's saved intensity, records which way the
 * selection moved in the filter list, and publishes the new filter. Releasing the intensity seek
 * bar stores the intensity under the filter's text and publishes it. Intensity is kept on a 0 to
 * 100 scale in LiveData and as a 0 to 1 fraction in shared preferences.
 */
package com.talvalio.sovs.view.album.edit

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.SeekBarState
import com.talvalio.sovs.helper.EditHelper
import com.talvalio.sovs.helper.Event
import com.talvalio.sovs.helper.getSPFloat
import com.talvalio.sovs.helper.saveSPFloat
import com.talvalio.sovs.view.album.AlbumItem
import java.io.File

class EditViewModel(private val mApplication: Application) : AndroidViewModel(mApplication),
    LifecycleObserver {

    companion object {
        private val TAG = EditViewModel::class.java.simpleName
    }

    /**
     * True when the last change of filter moved to a later position in FilterItem.getItems(), and
     * false when it moved to an earlier one.
     */
    var filterAnimationDirection = false

    val clickBackButton = MutableLiveData<Event<Boolean>>()
    val clickCameraButton = MutableLiveData<Event<Boolean>>()
    val clickShareButton = MutableLiveData<Event<Boolean>>()
    val clickDeleteButton = MutableLiveData<Event<Boolean>>()
    val clickSaveButton = MutableLiveData<Event<Boolean>>()
    val isFilterTabOpen = MutableLiveData(false)
    val selectedFilterItem = MutableLiveData(FilterItem.getItems()[0])
    val currentFilterIntensity = MutableLiveData(100)
    val currentFilterIntensitySeekBarState = MutableLiveData(SeekBarState.NONSCROLL)

    val changeSelectedFilterItem = MutableLiveData<Event<FilterItem>>()
    val changeFilterIntensity = MutableLiveData<Event<Int>>()

    fun onClickBackButton() {
        clickBackButton.value = Event(true)
    }

    fun onClickCameraButton() {
        clickCameraButton.value = Event(true)
    }

    fun onClickShareButton() {
        clickShareButton.value = Event(true)
    }

    fun onClickDeleteButton() {
        clickDeleteButton.value = Event(true)
    }

    fun onClickFilterTabButton() {
        // The !! relies on the initial value of false, and each call flips the tab between open
        // and closed.
        isFilterTabOpen.value = !isFilterTabOpen.value!!
    }

    fun onClickSaveButton() {
        clickSaveButton.value = Event(true)
    }

    /**
     * This compares by reference, not with equals.
     */
    fun isSelected(item: FilterItem) = item === selectedFilterItem.value

    fun isFirstItem(item: FilterItem) = item === FilterItem.getItems().first()

    fun onClickItem(item: FilterItem) {
        val savedProgress =
            mApplication.getSPFloat(item.text)
        // The stored fraction is scaled to the seek bar's range and truncated, so 0.756 becomes
        // 75.
        currentFilterIntensity.value = (savedProgress * 100).toInt()
        // Picking the filter that is already selected leaves filterAnimationDirection unchanged,
        // but the Event is still published.
        if (selectedFilterItem.value != item) {
            val currentPosition = FilterItem.getItems().indexOf(selectedFilterItem.value!!)
            filterAnimationDirection = (FilterItem.getItems().indexOf(item) > currentPosition)
        }
        selectedFilterItem.value = item
        changeSelectedFilterItem.value = Event(item)
    }

    fun onFilterChangeStart() {
        currentFilterIntensitySeekBarState.value = SeekBarState.SCROLL
    }

    fun onFilterProgressSave() {
        // A progress of 60 is stored as 0.6 under the selected filter's text, which is where
        // onClickItem reads it back.
        mApplication.saveSPFloat(
            selectedFilterItem.value!!.text,
            (currentFilterIntensity.value!!).toFloat() / 100.0f
        )
        currentFilterIntensitySeekBarState.value = SeekBarState.NONSCROLL
        changeFilterIntensity.value = Event(currentFilterIntensity.value ?: 50)
    }

    fun deleteAlbumItem(context: Context, albumItems: List<AlbumItem>?, albumItem: AlbumItem?) =
        if (albumItems != null && albumItem != null) {
            EditHelper.deleteImage(context, File(albumItem.path))
            // The image file is deleted first, then a new list is returned without the first
            // element equal to albumItem. If either argument is null, nothing is deleted and the
            // result is null.
            albumItems - albumItem
        } else {
            null
        }
}
