package com.talvalio.sovs.view.camera

import android.view.View

/**
 * 필터 강도 시크바와 진행 텍스트를 숨기는 runnable.
 *
 * @param fragment CameraFragment
 *
 * */
internal class CameraFragmentHideFilterRunnable(private val fragment: CameraFragment) : Runnable {
    override fun run() {
        // GONE rather than INVISIBLE, so both views free their layout space.
        fragment.mBinding.seekBarFilterIntensity.visibility = View.GONE
        fragment.mBinding.textViewFilterProgress.visibility = View.GONE
    }
}
