/*
 * Adds a bottom inset of spacing to every grid item, plus a left inset of spacing to each item
 * except those in the first column.
 */
package app.databinding.layouts2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spacing: Int,
    private val spanCount: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Position modulo spanCount gives the column; with spanCount 2, positions 0, 2 and 4 fall
        // in column 0.
        val position = parent.getChildLayoutPosition(view)
        outRect.left = spacing
        outRect.bottom = outRect.left
        // Items in the first column get no left inset.
        if (position % spanCount == 0) {
            outRect.left = 0
        }
    }
}
