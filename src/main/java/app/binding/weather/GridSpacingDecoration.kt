/*
 * Gives each grid item a fixed left and bottom gap, except that first-column items get no left
 * gap.
 */
package app.binding.weather

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(val spacing: Int, val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.bottom = spacing
        // Items in the first column get no left spacing
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            // With spanCount 3, positions 0, 3 and 6 give remainder 0 and lose the left gap;
            // spanCount must not be zero.
            outRect.left = 0
        }
    }
}
