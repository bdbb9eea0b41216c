/*
 * Observer that converts the brightness seek bar progress into an intensity for the view model,
 * with a dead zone around the midpoint.
 */
package com.talvalio.sovs.view.camera

import androidx.lifecycle.Observer
import com.talvalio.sovs.helper.FilterHelper

internal class CameraFragmentBrightnessObserver(private val model: CameraViewModel, private val fragment: CameraFragment) : Observer<Int> {

    override fun onChanged(progress: Int) {
        var intensity = 0f
        // 47~53 사이(50 제외)의 값은 50 으로 맞추고 밝기 0 을 적용
        if (progress in 47..53 && progress != 50) {
            // For example, progress 48 applies 0 and sets the stored progress to 50.
            intensity = 0f
            fragment.mViewModel.currentBrightnessIntensity.value = 50
        } else {
            intensity = FilterHelper.getBrightnessValueWithInteger(progress)
        }
        model.setBrightnessIntensity(intensity)
    }
}
