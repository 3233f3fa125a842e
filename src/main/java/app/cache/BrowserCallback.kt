/*
 * A callback that receives the WebView and the url of each page that finishes loading.
 */
package app.cache

import android.webkit.WebView

/** Told when a page of the app's WebView has finished loading. */
interface BrowserCallback {
    fun onPageFinished(view: WebView, url: String)
}
