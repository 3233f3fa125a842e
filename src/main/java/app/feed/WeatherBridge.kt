/*
 * Exposes reportLocation to page scripts through JavascriptInterface. WebView calls it on a
 * background thread, so it builds the BdLocation there and posts the callback onto the WebView's
 * own thread.
 */
package app.feed

import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.weather.model.BdLocation

/**
 * The JavaScript bridge of LocationHelper's page: the page reports the location it found (the fields of
 * LocationHelper.reportLocation) and the bridge hands it to the callback on the main thread.
 */
class WeatherBridge(private val webView: WebView) {
    private var locationCallback: ((BdLocation) -> Unit)? = null

    fun setLocationCallback(callback: (BdLocation) -> Unit) {
        locationCallback = callback
    }

    @JavascriptInterface
    fun reportLocation(ad: String, l: String, pt: String, t: Int) {
        val location = BdLocation(ad, l, pt, t)
        // The callback is read when the post runs, so one set after the report but before it runs
        // still receives it. With no callback set, the report is dropped.
        webView.post { locationCallback?.invoke(location) }
    }
}
