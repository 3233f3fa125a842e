/*
 * Records whether the current page load hit an error and passes that result to onPageLoaded when
 * the page finishes. The error callbacks set the flag and a request-based navigation clears it.
 * onPageFinished reports it only when both the view and the url are non-null. The string URL check
 * lets the WebView itself load only URLs with one of two fixed prefixes.
 */
package app.webview

import android.annotation.TargetApi
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zc.dc.ORIM as StringDecoder

class WebClient : WebViewClient() {
    @JvmField
    var errorFlag = 0

    var failed: Boolean
        get() {
            return errorFlag != 0
        }
        set(failed) {
            errorFlag = if (failed) 1 else 0
        }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view == null) {
            return
        }
        if (url == null) {
            return
        }
        onPageLoaded(view, url, failed)
    }

    open fun onPageLoaded(view: WebView, url: String?, failed: Boolean) {}
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String,
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        failed = true
    }

    // Takes over (blocks) every URL that starts with neither of the two prefixes.
    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url == null) {
            return false
        }
        return !url.startsWith(StringDecoder.decode(byteArrayOf(
        ), 205)) && !url.startsWith(StringDecoder.decode(byteArrayOf(
        ), 177))
    }

    @TargetApi(android.os.Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Clearing the flag here keeps an earlier error from being reported for the next page.
        failed = false
        // The base implementation forwards to the string overload, so the prefix check still
        // applies.
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(android.os.Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // Only main-frame errors set failed, so a broken image or script leaves the load counted
        // as successful.
        if (request.isForMainFrame) {
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(), request.url.toString(),
            )
            failed = true
        }
    }
}
