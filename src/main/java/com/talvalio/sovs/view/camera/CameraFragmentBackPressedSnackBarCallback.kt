/*
 * Snackbar callback for the back-press snackbar. When the snackbar is shown, it lifts the
 * fragment's snackbar container by the container's own height, only once. When the snackbar is
 * dismissed, it clears the fragment's holder.
 */
package com.talvalio.sovs.view.camera

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class CameraFragmentBackPressedSnackBarCallback(private val snackbar: Snackbar, private val fragment: CameraFragment) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    override fun onShown(transientBar: Snackbar?) {
        super.onShown(transientBar)
        // 높이가 아직 저장되지 않았으면 저장하고 그만큼 스낵바 컨테이너를 위로 올림
        if (fragment.mBackPressedSnackBarHeight <= 1f) {
            fragment.apply {
                // If the container has not been laid out yet, its height is 0, so the check stays
                // true and the lift is tried again on the next show.
                mBackPressedSnackBarHeight = mBinding.containerSnackBar.height.toFloat()
                mBinding.containerSnackBar.y = mBinding.containerSnackBar.y - mBackPressedSnackBarHeight
            }
        }
        snackbar.view.visibility = View.VISIBLE
    }

    override fun onDismissed(transientBar: Snackbar?, event: Int) {
        // 스낵바 홀더를 null 로 비움
        fragment.mBackPressedSnackBarHolder = null
        super.onDismissed(transientBar, event)
    }
}
