/*
 * Holds login screen state: a skip-button click becomes a wrapped true on skipEvent, which
 * LoginFragment observes to navigate onward.
 */
package com.talvalio.sovs.view.login

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.talvalio.sovs.helper.Event

class LoginViewModel(private val mApplication: Application) : AndroidViewModel(mApplication), LifecycleObserver {
    
    companion object {
        private val TAG: String = LoginViewModel::class.java.simpleName
        const val RC_GOOGLE_SIGNIN = 101
    }
    
    
    val skipEvent: MutableLiveData<Event<Boolean>> = MutableLiveData()
    
    
    fun onClickSkipButton() {
        // Each click makes a new Event, so repeated clicks each post a fresh value.
        skipEvent.value = Event(true)
    }
    
    
}
