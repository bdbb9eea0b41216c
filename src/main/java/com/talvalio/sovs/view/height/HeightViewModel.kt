/*
 * Holds the height choices for a list, tracks the chosen entry starting from the stored
 * "SETTING_HEIGHT" integer, and emits a wrapped index when the user confirms. onClickItem stores a
 * position in itemList, while checkIsSelected compares that value with each item's index.
 */
package com.talvalio.sovs.view.height

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.talvalio.sovs.helper.Event
import com.talvalio.sovs.helper.getSPInt

class HeightViewModel(val mApplication: Application) : AndroidViewModel(mApplication), LifecycleObserver {
    
    val itemList = ObservableArrayList<HeightItem>()
    val selectedItem=  MutableLiveData(mApplication.getSPInt("SETTING_HEIGHT"))
    val okEvent = MutableLiveData<Event<Int>>()
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun initItems() {
        // The size check stops repeated ON_START events from appending the six items a second
        // time.
        if (itemList.size == 0) {
            itemList.add(HeightItem.One)
            itemList.add(HeightItem.Two)
            itemList.add(HeightItem.Three)
            itemList.add(HeightItem.Four)
            itemList.add(HeightItem.Five)
            itemList.add(HeightItem.Six)
        }
    }
    
    fun onClickItem(item: HeightItem) {
        // indexOf gives -1 if the item is not in the list.
        selectedItem.value = itemList.indexOf(item)
    }
    
    fun onClickOkButton() {
        // With no selection, the confirmed value falls back to 0.
        okEvent.value = Event(selectedItem.value ?: 0)
    }
    
    fun checkIsSelected(item: HeightItem) : Boolean {
        return item.index == selectedItem.value
    }
    
}
