/*
 * A host makes a page manager for a page key, or null when it has none. The manager is attached to
 * an activity, owner and WebView, then hears when the page has finished loading.
 */
package app.cache

import android.app.Activity
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/** A host of the app's web pages (a service found by route): makes the manager that follows one page. */
interface WebHost {
    fun createManager(pageKey: String): PageManager?

    /** Told when the page has loaded; attached to the activity and the WebView that show it. */
    interface PageManager : BrowserCallback {
        fun attach(activity: Activity, owner: LifecycleOwner, webView: WebView)
    }
}
