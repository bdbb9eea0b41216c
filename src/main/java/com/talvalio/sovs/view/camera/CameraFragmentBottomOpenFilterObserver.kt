package com.talvalio.sovs.view.camera

import androidx.lifecycle.Observer
import com.talvalio.sovs.data.FilterItem

/**
 * 하단 영역의 열림 여부를 관찰하고, 열리면 선택된 필터 위치로 스크롤하는 연산자
 *
 * @param model CameraViewModel
 * @param fragment CameraFragment
 * */
internal class CameraFragmentBottomOpenFilterObserver(
    private val model: CameraViewModel,
    private val fragment: CameraFragment) : Observer<Boolean> {

    override fun onChanged(isBottomOpen: Boolean?) {
        // Writes only when the values differ, so the observer is not notified again with an equal
        // value.
        if (model.isBottomOpen.value != model.bottomOpen) {
            model.isBottomOpen.value = model.bottomOpen
        }
        // The !! throws on null. When open, scrolls to the selected filter's index in
        // FilterItem.items.
        if (isBottomOpen!!) {
            fragment.mBinding.recyclerViewCamera.smoothScrollToPosition(
                    FilterItem.items.indexOf(fragment.mViewModel.selectedFilterItem.value!!)
            )
        }
    }
}
