package com.talvalio.sovs.view.camera

import android.graphics.Color
import android.view.View
import androidx.lifecycle.Observer
import com.talvalio.sovs.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * 카메라 회전(전면/후면) 값을 관측하는 연산자
 *
 * @param fragment CameraFragment
 * */
internal class CameraFragmentRotationObserver(internal val fragment: CameraFragment) : Observer<CameraRotation> {
    override fun onChanged(rotation: CameraRotation?) {
        // 맨처음에는 오베저버의 콜만받고 아무 동작 안함
        if (fragment.isFirstCameraRotation) {
            // Skips the first notification, the value delivered when observing starts.
            fragment.isFirstCameraRotation = false
        } else {
            if (rotation == CameraRotation.FRONT) {
                fragment.mViewModel.onClickNormalText()
            }
            // 카메라 전환 중으로 표시하고 검은 화면으로 덮음
            fragment.mViewModel.cameraRotating.value = true
            fragment.mBinding.viewCaptureFlash.visibility = View.VISIBLE
            fragment.mBinding.viewCaptureFlash.setBackgroundColor(Color.BLACK)
            fragment.mBinding.viewCaptureFlash.alpha = 1f

            // Any rotation other than BACK, including null, selects the front camera.
            fragment.activeCamera = if (rotation == CameraRotation.BACK) {
                fragment.backCamera
            } else {
                fragment.frontCamera
            }
            // Removed before the switch and added back by the consumer once the future completes.
            fragment.removeGPUImageView()

            val future = fragment.fotoapparat.switchTo(
                    lensPosition = fragment.activeCamera.lensPosition,
                    cameraConfiguration = fragment.activeCamera.configuration
            )

            // future.get() blocks, so the wait runs on a new thread. The consumer then runs on the
            // main thread, also when the switch failed, so the preview view, the cover and the
            // rotating flag are restored either way.
            val consumer = CameraFragmentRotationConsumer(this, rotation)
            Single.fromCallable(CameraFragmentFutureCallable(future))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(consumer, Consumer { consumer.accept(Unit) })
            // animation
            var rotationDegrees = 0f
            // FRONT turns the button to 180 degrees, and BACK returns it to 0.
            if (rotation == CameraRotation.FRONT) {
                rotationDegrees = 180f
            }
            fragment.apply {
                resources.getInteger(R.integer.anim_normal).toLong().let { animTime ->
                    mBinding.buttonRotation.animate().rotation(rotationDegrees).setDuration(animTime).start()
                }
            }
        }
    }
}
