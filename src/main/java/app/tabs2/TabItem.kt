/*
 * Sets the contract for one tab. Subclasses supply its type, index, log name and fragment creation
 * or observation. The title and cached fragment can be changed, and icon, visibility and
 * selectability default to null, true and true.
 */
package app.tabs2

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import app.dailyquota.EventTracker

abstract class TabItem {
    abstract val type: Int
    var title: String = ""
    var fragment: Fragment? = null
    abstract val index: Int
    abstract val logName: String

    abstract fun createFragment(): Fragment
    abstract fun observeFragments(): Observable<Fragment>

    open val icon: Drawable?
        get() = null
    open val isVisible: Boolean
        get() = true
    open val isSelectable: Boolean
        get() = true

    open fun reportLogName() {
        EventTracker.reportWithValue(logName)
    }
}
