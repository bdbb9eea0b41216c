/*
 * Runs on the main thread once the camera switch future has finished or failed. It puts the
 * preview view back for the new rotation. One second later it reapplies the zoom, hides the black
 * cover and clears the rotating flag.
 */
package com.talvalio.sovs.view.camera

import android.graphics.Color
import android.util.Log
import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * [CameraFragmentRotationObserver] 에서 카메라 전환 이후 작업을 하기 위해 사용되는 연산자
 * 1초 뒤 줌 값을 다시 적용하고, 전환용으로 덮어둔 뷰를 숨긴 후 설정을 갱신한다.
 *
 * @param outer 외부클래스, [CameraFragmentRotationObserver]
 * @param rotation 모델의 회전 데이터, [CameraRotation]
 * */
internal class CameraFragmentRotationConsumer(private val outer: CameraFragmentRotationObserver, private val rotation: CameraRotation?) : Consumer<Unit> {
    override fun accept(t: Unit) {
        val fragment = outer.fragment
        // A null rotation throws here, before the timer is scheduled.
        fragment.addGPUImageView(rotation!!)
        // The delay is counted on a new thread, and the view work is delivered on the main thread.
        Single.timer(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(time: Long) {
                        try {
                            // Setting the zoom value to itself notifies its observers, so the zoom
                            // is applied again on the switched camera.
                            fragment.mViewModel.currentZoomValue.value = fragment.mViewModel.currentZoomValue.value!!
                            fragment.mBinding.viewCaptureFlash.alpha = 0f
                            fragment.mBinding.viewCaptureFlash.setBackgroundColor(Color.WHITE)
                            fragment.mBinding.viewCaptureFlash.visibility = View.GONE
                            fragment.mViewModel.cameraRotating.value = false
                            fragment.mViewModel.updateConfiguration()
                        } catch (e: Exception) {
                            Log.e(CameraFragment.TAG, e.message)
                            e.printStackTrace()
                        }
                    }
                })
    }
}
