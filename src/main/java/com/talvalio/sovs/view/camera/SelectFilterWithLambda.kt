/*
 * Applies a chosen lookup filter to the camera preview when invoked. It reads the filter's saved
 * intensity and posts a group to the view model: a brightness filter, then the lookup filter. It
 * then updates the intensity seek bar through a posted runnable and asks the preview to redraw. If
 * the filter list is open, it also scrolls the list to the chosen item.
 */
package com.talvalio.sovs.view.camera

import com.talvalio.sovs.data.FilterItem
import com.talvalio.sovs.data.getGPUImageLookupFilter
import com.talvalio.sovs.helper.FilterHelper
import com.talvalio.sovs.helper.getSPFloat
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup

internal class SelectFilterWithLambda(
    private val fragment: CameraFragment,
    private val filterItem: FilterItem,
    private val isOriginalFilter: Boolean
) : () -> Unit {
    override fun invoke() {
        val intensityValue =
            fragment.context?.getSPFloat(filterItem.text) ?: 0.5f
        val gpuImageFilter =
            filterItem.getGPUImageLookupFilter(fragment.context!!, intensityValue)
        // postValue hands the group to observers on the main thread later, not right away.
        fragment.mViewModel.currentFilterGroup.postValue(
            GPUImageFilterGroup(
                mutableListOf(
                    GPUImageBrightnessFilter().also {
                        it.setBrightness(
                            FilterHelper.getBrightnessValueWithInteger(
                                fragment.mViewModel.currentBrightnessIntensity.value
                                    ?: 50
                            )
                        )
                    },
                    gpuImageFilter
                )
            )
        )

        // update the intensity seek bar
        if (!isOriginalFilter) {
            fragment.mBinding.seekBarFilterIntensity.post(CameraFragmentSavedIntensityRunnable(fragment, intensityValue))
        } else {
            fragment.mBinding.seekBarFilterIntensity.post(CameraFragmentHideFilterRunnable(fragment))
        }

        try {
            fragment.mGpuImageView?.requestRender()
            // Scrolls only while the filter list is open, to this filter's position in
            // FilterItem.items.
            if (fragment.mViewModel.isFilterOpen.value == true) {
                fragment.mBinding.recyclerViewCamera.smoothScrollToPosition(
                    FilterItem.items.indexOf(filterItem)
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        System.gc()
    }
}
