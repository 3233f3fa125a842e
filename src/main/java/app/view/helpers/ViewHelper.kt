/*
 * Extension helpers for views: toggling visibility, editing layout params in place, running code
 * only for a bound adapter position, showing or hiding the soft keyboard, scrolling a content view
 * so an anchor stays above the keyboard, and detaching a view from its parent.
 */
package app.view.helpers

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

/**
 * Helper functions for working with views
 */

fun View.hide(){
    visibility = View.GONE
}
fun View.show(){
    visibility = View.VISIBLE
}
/**
 * Runs op only when layout params exist, then applies its result and requests a layout; with no
 * params it returns null and never calls op.
 */
fun View.updateLayoutParams(op: (ViewGroup.LayoutParams) -> ViewGroup.LayoutParams): ViewGroup.LayoutParams? {
    var params = layoutParams
    if (params != null) {
        params = op(params)
        layoutParams = params
        requestLayout()
    }
    return params
}

/**
 * Returns the position even when it is RecyclerView.NO_POSITION, so callers can tell that perform
 * was skipped.
 */
fun RecyclerView.ViewHolder.withAdapterPosition(perform: (position: Int) -> Unit): Int {
    val position = this.adapterPosition
    if (position != RecyclerView.NO_POSITION) perform(position)
    return position
}

/**
 * Shows the soft keyboard for this view.
 */
fun View.showKeyboard() {
    val imm = context.getSystemService(ORIM.decrypt(byteArrayOf(), 155)) as InputMethodManager
    imm.showSoftInput(this, 0)
}

/**
 * Hides the soft keyboard from this view's window.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(StringDecoder.decrypt(byteArrayOf(), 3)) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.addKeyboardAdjuster(anchor: View, onShow: (() -> Unit)? = null, onHide: (() -> Unit)? = null) {
    val contentView = this
    viewTreeObserver.addOnGlobalLayoutListener {
        val r = Rect()
        // A bottom gap larger than a quarter of the root height counts as a keyboard. With root
        // 2000 the threshold is 500; a visible bottom of 1200 gives a gap of 800, and an anchor at
        // y 1100 that is 150 high scrolls to 50, which puts its bottom at the frame's edge.
        val visibleThreshold = contentView.rootView.height / 4
        contentView.getWindowVisibleDisplayFrame(r)
        val heightDiff = contentView.rootView.height - r.bottom
        if (heightDiff > visibleThreshold) { // if more than 25% of the screen, its probably a keyboard...
            val coords = IntArray(2)
            anchor.getLocationInWindow(coords)
            contentView.scrollTo(0, coords[1] + anchor.height - r.bottom)
            if (onShow != null){
                onShow.invoke()
            }
        } else {
            if (onHide != null){
                onHide.invoke()
            }
            contentView.scrollTo(0, 0)
        }
    }
}

/**
 * Returns true only when the parent was a ViewGroup and the view was removed from it.
 */
public inline fun View.removeFromParent(): Boolean { val parent = this.parent; if (parent is ViewGroup) { parent.removeView(this); return true }; return false }
