/*
 * A view model that prepares a WebView: it turns on JavaScript and DOM storage, bypasses the
 * cache, blocks mixed content, and installs a WebClient and a chrome client. A nested factory lets
 * ViewModelProvider build it. The chrome client accepts file chooser requests without opening one.
 */
package app.webview

import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ui.base2.BaseViewModel
import com.zc.dc.ORIM

class EventRecorder : BaseViewModel() {
    fun configure(view: WebView) {
        val webSettings = view.settings
        view.getSettings().blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Each load goes to the network instead of reusing cached responses.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // mixedContentMode exists only from API 21, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        view.webViewClient = WebClient()
        view.webChromeClient = ChromeClient()
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Requests pass only for EventRecorder or one of its supertypes, and any other class
            // throws.
            if (!modelClass.isAssignableFrom(EventRecorder::class.java)) {
                throw IllegalArgumentException(ORIM.decode(byteArrayOf(
                ), 188))
            }
            return EventRecorder() as T
        }
    }

    class ChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onShowFileChooser(
            view: WebView?,
            callback: ValueCallback<Array<Uri>>?,
            chooser: FileChooserParams?,
        ): Boolean {
            return true
        }
    }
}
