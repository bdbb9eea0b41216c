/*
 * Holds the settings screen's state: one-shot click signals, five switch values backed by shared
 * preferences, and the app's version name. Each onClick method posts Event(true) to its own
 * LiveData for the screen to observe. setSwitches loads the switches from preferences and
 * updateSettings writes them back, so setSwitches has to run first. Otherwise any switch still
 * null is saved as false.
 */
package com.talvalio.sovs.view.setting

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.talvalio.sovs.helper.Event
import com.talvalio.sovs.helper.MarketHelper
import com.talvalio.sovs.helper.getSPBoolean
import com.talvalio.sovs.helper.saveSPBoolean

class SettingViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    val clickRate = MutableLiveData<Event<Boolean>>()
    val clickTutorial = MutableLiveData<Event<Boolean>>()
    val clickHeight = MutableLiveData<Event<Boolean>>()
    val clickTermOfUse = MutableLiveData<Event<Boolean>>()
    val clickPolicy = MutableLiveData<Event<Boolean>>()
    val clickLicense = MutableLiveData<Event<Boolean>>()
    val clickCloseButton = MutableLiveData<Event<Boolean>>()
    val clickLogOut = MutableLiveData<Event<Boolean>>()

    val settingAutoFloating = MutableLiveData<Boolean>()
    val settingPreSillhouette = MutableLiveData<Boolean>()
    val settingMute = MutableLiveData<Boolean>()
    val settingWaterMark = MutableLiveData<Boolean>()
    val settingHighResolution = MutableLiveData<Boolean>()

    /**
     * The version name is read once, when the ViewModel is constructed.
     */
    val currentVersion = MutableLiveData<String>(MarketHelper.getVersionName(application))

    fun onClickRate() {
        // Assigning value instead of postValue means these handlers must run on the main thread.
        clickRate.value = Event(true)
    }

    fun onClickTutorial() {
        clickTutorial.value = Event(true)
    }

    fun onClickHeight() {
        clickHeight.value = Event(true)
    }

    /**
     * Despite the method's spelling, it feeds clickTermOfUse.
     */
    fun onClickTerOfUse() {
        clickTermOfUse.value = Event(true)
    }

    fun onClickPolicy() {
        clickPolicy.value = Event(true)
    }

    fun onClickLicense() {
        clickLicense.value = Event(true)
    }

    fun onClickCloseButton() {
        clickCloseButton.value = Event(true)
    }

    /**
     * With a null context every switch is set to null rather than left at its earlier value.
     * Preference keys do not always match the field names: settingPreSillhouette uses
     * "SETTING_MAINTAIN_PREVIOUS" and settingHighResolution uses "SETTING_ORIGINAL_RESOLUTION".
     */
    fun setSwitches(context: Context?) {
        settingAutoFloating.value = context?.getSPBoolean("SETTING_AUTOFLOATING")
        settingPreSillhouette.value = context?.getSPBoolean("SETTING_MAINTAIN_PREVIOUS")
        settingMute.value = context?.getSPBoolean("SETTING_MUTE")
        settingWaterMark.value = context?.getSPBoolean("SETTING_WATERMARK")
        settingHighResolution.value = context?.getSPBoolean("SETTING_ORIGINAL_RESOLUTION")
    }

    /**
     * With a null context nothing is saved. Otherwise a null switch is written as false, so a
     * switch that was true in storage but never loaded becomes false.
     */
    fun updateSettings(context: Context?) {
        context?.saveSPBoolean("SETTING_AUTOFLOATING", settingAutoFloating.value ?: false)
        context?.saveSPBoolean("SETTING_MAINTAIN_PREVIOUS", settingPreSillhouette.value ?: false)
        context?.saveSPBoolean("SETTING_MUTE", settingMute.value ?: false)
        context?.saveSPBoolean("SETTING_WATERMARK", settingWaterMark.value ?: false)
        context?.saveSPBoolean("SETTING_ORIGINAL_RESOLUTION", settingHighResolution.value ?: false)
    }
}
