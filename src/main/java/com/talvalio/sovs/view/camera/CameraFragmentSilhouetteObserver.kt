package com.talvalio.sovs.view.camera

import androidx.lifecycle.Observer
import com.talvalio.sovs.data.SilhouetteItem

/**
 * 선택된 실루엣 아이템을 관찰하는 연산자
 *
 * @param model CameraViewModel
 * @param fragment CameraFragment
 * */
internal class CameraFragmentSilhouetteObserver(
    private val model: CameraViewModel,
    private val fragment: CameraFragment) : Observer<SilhouetteItem> {
    /**
     * 모델에 가장 먼저 현재 실루엣 저장을 요청하고
     * 그 다음으로 어댑터를 갱신하고 스크롤을 진행하면서 ui 반영
     * */
    override fun onChanged(item: SilhouetteItem) {
        // Saving runs first, before the adapter redraw and the scroll, as the class comment
        // requires.
        model.saveCurrentSilhouetteForSetting()
        fragment.mBinding.recyclerViewCamera.adapter?.notifyDataSetChanged()
        // Scrolls only after the full redraw.
        fragment.smoothSilhouetteItemScroll(item)
    }
}
