package com.talvalio.sovs.view.camera

import androidx.recyclerview.widget.RecyclerView

/**
 * 스크롤 후 가운데 실루엣 아이템을 선택하는 Runnable.
 * */
internal class CameraFragmentOnScrolledRunnable(
    private val fragment: CameraFragment,
    private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        fragment.selectMiddleSilhouetteItem(recyclerView)
    }
}
