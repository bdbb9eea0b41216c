package com.talvalio.sovs.view.camera

import kotlin.math.roundToInt

/**
 * 저장된 필터 강도를 currentFilterIntensity 에 0~100 정수로 반영하는 runnable.
 *
 * @param fragment CameraFragment
 * @param savedIntensity [Float] 타입, 0~1 사이의 값.
 * */
class CameraFragmentSavedIntensityRunnable(
    private val fragment: CameraFragment,
    private val savedIntensity: Float)
    : Runnable {
    override fun run() {
        // Converts 0-1 back to a rounded 0-100 value, for example 0.756 becomes 76.
        fragment.mViewModel.currentFilterIntensity.value = (savedIntensity * 100).roundToInt()
    }
}
