/*
 * Holds the state and WebView setup for a browser screen. configureWebView applies settings and
 * installs one of two WebViewClients, plus a WebChromeClient that posts progress into
 * progressLiveData and runs evaluateJs once a page reaches 100. postUrl stores a url in
 * urlLiveData, and loadUrl later loads it into a WebView. A file chooser request saves the
 * WebView's callback and launches a chooser activity; handleActivityResult must then pass the
 * picked Uri, or null, to that saved callback and clear it.
 */
package app.cache

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.databinding3.IntentLauncher
import app.global.ApplicationHolder
import app.nav.findActivity
import app.base.common.core.support.log.Logger2
import app.state.lifecycle.ApiResult as ValueState
import com.zc.dc.ORIM
import io.reactivex.rxjava3.functions.Consumer
import java.util.Locale

class BrowserViewModel : ViewModel() {

    val loadingState = MutableLiveData<ValueState<Boolean>>(ValueState.Loading(true))

    val progressLiveData = MutableLiveData<ValueState<Int>>(ValueState.Failure(ORIM.O0000(byteArrayOf(), 182)))

    val urlLiveData = MutableLiveData<ValueState<String>>(ValueState.Failure(ORIM.O0000(byteArrayOf(), 109)))

    /**
     * Set by onShowFileChooser and cleared by handleActivityResult; only one pending callback is
     * kept, so a second chooser request replaces the first.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * handleActivityResult delivers an OK result only when the request code equals this value
     * (0x9001 is 36865).
     */
    private val fileChooserRequestCode = 0x9001

    /**
     * Lowercase schemes that UrlSchemeWebViewClient lets the WebView load itself; while the list
     * is empty, every url that has a scheme is blocked.
     */
    val allowedSchemes = mutableListOf<String>()

    inner class UrlSchemeWebViewClient(callback: BrowserCallback?) : ErrorAwareWebViewClient(callback) {

        override fun onPageLoaded(view: WebView, url: String, isError: Boolean) {
            super.onPageLoaded(view, url, isError)
            if (!isError) {
                loadingState.postValue(ValueState.Loading(true))
            } else {
                loadingState.postValue(ValueState.Failure(ORIM.O0000(byteArrayOf(), 68), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) {
                return true
            }
            if (url == null) {
                return true
            }

            val scheme = Uri.parse(url).scheme?.lowercase(Locale.getDefault()) ?: return false
            if (scheme !in allowedSchemes) {
                return true
            }

            return false
        }
    }

    inner class GateWebViewClient(callback: BrowserCallback?) : ErrorAwareWebViewClient(callback) {

        private val uriChecker = UriCheckConsumer()
        private val uriFilter = IntentLauncher(uriChecker)

        inner class UriCheckConsumer : Consumer<Uri> {
            var matched = false

            fun reset() {
                matched = false
            }

            override fun accept(t: Uri) {
                matched = uriFilter.matchesScheme(t)
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view == null) {
                return true
            }
            if (url == null) {
                return true
            }

            // Clearing matched before each openUrl call keeps a match from an earlier url from
            // deciding this one.
            uriChecker.reset()
            val result = uriFilter.openUrl(url)
            // A zero result from openUrl blocks the load without consulting matched.
            if (result == 0) {
                return true
            }

            // Only a reported match hands the decision to the base client; every other path blocks
            // the load.
            if (uriChecker.matched) {
                return super.shouldOverrideUrlLoading(view, url)
            }
            // 不处理
            return true
        }
    }

    /**
     * 载入 [urlLiveData] 中保存的 url
     */
    fun loadUrl(view: WebView) {
        // On API 26 and later the client's error flag is cleared before a new load; if urlLiveData
        // holds no value, nothing is loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            (view.webViewClient as? ErrorAwareWebViewClient)?.setError(false)
        }
        view.loadUrl(urlLiveData.value?.value ?: return)
    }

    /**
     * 表现为：储存一个[ValueState.Loading]
     */
    fun postUrl(url: String) {
        // postValue applies the value later on the main thread, so a loadUrl call made right after
        // may still read the previous url.
        urlLiveData.postValue(ValueState.Loading(url))
    }

    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            // An OK result with another request code is ignored and leaves the callback pending;
            // without a data Intent or data Uri, the callback receives null, otherwise a
            // one-element array.
            Activity.RESULT_OK -> if (requestCode == fileChooserRequestCode) {
                filePathCallback?.onReceiveValue(
                    (if (data != null && resultCode == Activity.RESULT_OK) data.data else null)?.let { arrayOf(it) })
                filePathCallback = null
            }

            // A cancellation answers null and clears the callback whatever the request code; other
            // result codes leave it pending.
            Activity.RESULT_CANCELED -> {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }
        }
    }

    fun goBackIfPossible(webView: WebView?): Boolean {
        // True means the WebView itself took the back step.
        return if (webView != null && webView.canGoBack()) {
            webView.goBack()
            true
        } else {
            false
        }
    }

    fun openFileChooser(c: Activity) : Boolean {
        val i = Intent(com.zc.dc.ORIM.O0000(byteArrayOf(), 217))
            .addCategory(ORIM.O0000(byteArrayOf(), 172)).setType(ORIM.O0000(byteArrayOf(), 19))

        // If the chooser cannot be started, a toast is shown and false is returned.
        return try {
            c.startActivityForResult(
                Intent.createChooser(i, com.zc.dc.ORIM.O0000(byteArrayOf(), 164)),
                fileChooserRequestCode
            )
            true
        } catch (e: java.lang.Exception) {
            Toast.makeText(ApplicationHolder.getApplication(), ORIM.O0000(byteArrayOf(), 47), Toast.LENGTH_SHORT).show()
            false
        }
    }

    private fun evaluateJs(arg: String?, webView: WebView) {
        // Null or empty input does nothing; otherwise the script gets one ORIM prefix unless it
        // already starts with another ORIM string.
        if (!arg.isNullOrEmpty()) {
            webView.evaluateJavascript(if (!arg.startsWith(ORIM.O0000(byteArrayOf(), 65))) ORIM.O0000(byteArrayOf(), 100) + arg else arg) {
                Logger2.logTraceMsg(ORIM.O0000(byteArrayOf(), 213) + urlLiveData)
            }
        }
    }

    fun configureWebView(webView: WebView, url: String?, callback: BrowserCallback?, enableIntentGate: Boolean) {
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            // The page is always fetched from the network rather than the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        webView.webViewClient = if (enableIntentGate) {
            GateWebViewClient(callback)
        } else {
            UrlSchemeWebViewClient(callback)
        }
        webView.setDownloadListener(DownloadStarter())

        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // At 100 it posts Loading(100) and runs evaluateJs with the url given to
                // configureWebView, on every page that finishes; lower values are posted as Empty.
                if (newProgress == 100) {
                    progressLiveData.postValue(ValueState.Loading(100))
                    evaluateJs(url, webView)
                } else {
                    progressLiveData.postValue(ValueState.Empty(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                // Saving the callback lets handleActivityResult answer it later; the !! calls
                // throw if the webView, its context or the activity lookup is null.
                this@BrowserViewModel.filePathCallback = filePathCallback
                val activity = findActivity(webView!!.context!!)!!
                openFileChooser(activity)
                return true
            }
        }
    }
}
