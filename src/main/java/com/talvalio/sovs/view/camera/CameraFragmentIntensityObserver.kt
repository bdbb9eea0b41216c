/*
 * Observer that passes a 0 to 100 filter intensity to the view model as a fraction. It also moves
 * the progress text to follow the seek bar thumb.
 */
package com.talvalio.sovs.view.camera

import androidx.lifecycle.Observer
import com.talvalio.sovs.helper.setTextViewWithSeekBarThumb

/**
 * 필터 강도(0~100) 값을 관찰하는 연산자
 *
 * @param model CameraViewModel
 * @param fragment CameraFragment
 * */
internal class CameraFragmentIntensityObserver(
    private val model: CameraViewModel,
    private val fragment: CameraFragment) : Observer<Int> {
    override fun onChanged(intensity: Int) {
        // For example, 75 becomes 0.75.
        model.setLookUpFilterIntensity((intensity) / 100f)
        fragment.mBinding.let {
            it.textViewFilterProgress.setTextViewWithSeekBarThumb(
                    it.seekBarFilterIntensity,
                    CameraFragment.mScreenWidth * .15f
            )
        }
    }
}
