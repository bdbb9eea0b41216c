package com.talvalio.sovs.view.tutorial

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager
import com.talvalio.sovs.helper.Event

class TutorialViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    /**
     * The page shown; the finish button appears on page 3.
     */
    val selectedIndex = MutableLiveData(0)

    /**
     * Set by both the close and the start button; TutorialFragment decides where to go.
     */
    val closeClick = MutableLiveData<Event<Boolean>>()

    val pageChangedListener: ViewPager.OnPageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            selectedIndex.value = position
        }
    }

    fun onClickCloseButton() {
        closeClick.value = Event(true)
    }

    fun onClickStartButton() {
        closeClick.value = Event(true)
    }
}
