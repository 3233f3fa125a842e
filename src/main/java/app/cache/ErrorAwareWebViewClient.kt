/*
 * Tracks whether the current page load hit a main-frame error so subclasses learn about it when
 * the page finishes. Both shouldOverrideUrlLoading overloads clear the flag at the start of a
 * navigation, both onReceivedError overloads set it, and onPageFinished reads it. The result goes
 * to onPageLoaded and then to the listener. Because the flag is one field shared by these
 * callbacks, it reflects errors reported since the last override check.
 */
package app.cache

import android.annotation.TargetApi
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class ErrorAwareWebViewClient(
    var listener: BrowserCallback?
) : WebViewClient() {

    private var error = false

    fun hasError(): Boolean = error

    fun setError(hasError: Boolean) {
        error = hasError
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // A null view or url skips both onPageLoaded and the listener notification.
        if (view == null || url == null) return

        // The subclass hook runs before the listener is told the page finished.
        onPageLoaded(view, url, hasError())
        listener?.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        setError(true)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        setError(false)
        // Returning true tells the WebView not to load the URL, and the flag has already been
        // cleared.
        if (view == null || url == null) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        // Only main-frame failures mark the page, so a failed subresource such as an image leaves
        // the flag unchanged.
        if (request.isForMainFrame) {
            // The super call is non-virtual and reaches WebViewClient's legacy method, not the
            // override above, so the flag must be set explicitly below.
            super.onReceivedError(
                view,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
            setError(true)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        setError(false)
        return super.shouldOverrideUrlLoading(view, request)
    }

    // Called after a page has finished loading, with whether an error was reported since the last navigation.
    open fun onPageLoaded(view: WebView, url: String, hasError: Boolean) {
    }
}
