/*
 * Adds spacing around each item of a grid with span columns. Every item gets right and bottom
 * space, and only the first row and first column add top and left space, so the gap between two
 * neighbours is one space wide, not two.
 */
package com.talvalio.sovs.widget.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.talvalio.sovs.helper.getDP

class GridItemDecoration(context: Context, private val span: Int, widthDp: Int, heightDp: Int) : RecyclerView.ItemDecoration() {

    private val space_horizontal = context.getDP(widthDp)
    private val space_vertical = context.getDP(heightDp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)

        // With span 3, only positions 0 to 2 form the first row and get top space.
        if (position < span) {
            outRect.top = space_vertical
        } else {
            outRect.top = 0
        }
        // With span 3, positions 0, 3 and 6 start a row and get left space.
        if (position % span == 0) {
            outRect.left = space_horizontal
        } else {
            outRect.left = 0
        }

        outRect.bottom = space_vertical
        outRect.right = space_horizontal
    }

}
