package com.talvalio.sovs.view.camera

import android.animation.LayoutTransition
import androidx.lifecycle.Observer

/**
 * 하단 영역의 열림 여부를 관찰하고, 열리면 선택된 실루엣 위치로 스크롤하는 연산자
 *
 * @param model CameraViewModel
 * @param fragment CameraFragment
 * */
internal class CameraFragmentBottomOpenSilhouetteObserver(
    private val model: CameraViewModel,
    private val fragment: CameraFragment) : Observer<Boolean> {
    override fun onChanged(isBottomOpen: Boolean?) {
        // Writes only when the values differ, so the observer is not notified again with an equal
        // value.
        if (model.isBottomOpen.value != model.bottomOpen) {
            model.isBottomOpen.value = model.bottomOpen
        }
        if (isBottomOpen!!) {
            // The !! throws if no silhouette is selected.
            fragment.smoothSilhouetteItemScroll(fragment.mViewModel.selectedSilhouetteItem.value!!)
            // 시크바 애니메이션을 정리하는 동안 DISAPPEARING 전환을 꺼둠
            fragment.mBinding.containerCameraParent.layoutTransition?.disableTransitionType(
                    LayoutTransition.DISAPPEARING
            )
            // Runs between disable and enable, so views changed by this cleanup skip the
            // DISAPPEARING animation.
            fragment.disposeFilterSeekBarAnims()
            fragment.mBinding.containerCameraParent.layoutTransition?.enableTransitionType(
                    LayoutTransition.DISAPPEARING
            )
        }
    }
}
