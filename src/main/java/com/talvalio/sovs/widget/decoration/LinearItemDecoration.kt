package com.talvalio.sovs.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvalio.sovs.helper.getDP

/**
 * Spacing for a one-line list: every item gets heightDp above and below and widthDp on its left
 * and right, so two neighbours sit twice that apart.
 */
class LinearItemDecoration(context: Context, heightDp: Int, widthDp: Int) : RecyclerView.ItemDecoration() {

    private val space_vertical = context.getDP(heightDp)
    private val space_horizontal = context.getDP(widthDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.top = space_vertical
        outRect.bottom = space_vertical
        outRect.left = space_horizontal
        outRect.right = space_horizontal
    }

}
