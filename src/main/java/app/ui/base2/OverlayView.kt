/*
 * Adds an inflated layout on top of the activity's decor view, starting hidden, and switches it
 * between shown and hidden through its visibility. Subclasses override show and hide, and the
 * optional callback receives the view once it is attached.
 */
package app.ui.base2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes

open class OverlayView {
    var rootView: View
    var clickEnabled=true
    constructor(activity: Activity, @LayoutRes layoutRes: Int, callback: ViewCallback? = null) {
        // The decor view must be a FrameLayout, or this cast throws.
        var root=activity.window.decorView as FrameLayout
        var view=LayoutInflater.from(activity).inflate(layoutRes, root,false)
        this.rootView=view
        rootView.visibility=View.GONE
        // A tap on the overlay dismisses it while clicks are enabled
        view.setOnClickListener{
            if(clickEnabled)
                hide()
        }
        root.addView(view)
        callback?.onInflated(view)
    }
    open fun show(){
        rootView.visibility=View.VISIBLE
    }
    open fun hide(){
        // INVISIBLE, unlike the initial GONE, keeps the view's layout space; isVisible reports
        // false for both.
        rootView.visibility=View.INVISIBLE
    }
    fun isVisible():Boolean{
        return rootView.visibility==View.VISIBLE
    }

    interface ViewCallback{
        fun onInflated(view:View)
    }

}
