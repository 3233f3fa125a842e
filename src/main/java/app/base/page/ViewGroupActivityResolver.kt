/*
 * Finds the activity behind a view group's context.
 */
package app.base.page

import android.app.Activity
import android.content.ContextWrapper
import android.view.ViewGroup

/** The page host of a view group: the group a page's banner goes into and the activity that shows it. */
class ViewGroupActivityResolver(val group: ViewGroup) : PageHost {
    override fun getActivity(): Activity? {
        var context = group.context
        // A view's context may be wrapped, for example by a theme, so wrappers are peeled off
        // until an activity appears; if none does, the result is null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}
