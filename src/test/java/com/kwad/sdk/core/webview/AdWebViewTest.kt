package com.kwad.sdk.core.webview

import android.webkit.WebView
import com.kwad.sdk.apkinfo.ApkInfo
import com.kwad.sdk.core.JsonModel
import com.kwad.sdk.core.webview.cache.WebResourceCache
import com.kwad.sdk.core.webview.cache2.LoadReporter
import com.kwad.sdk.core.webview.cache2.WebCacheFiles
import com.kwad.sdk.core.webview.client.AdWebViewClient
import com.kwad.sdk.core.webview.data.CardDataHandler
import com.kwad.sdk.core.webview.data.DeviceInfoHandler
import com.kwad.sdk.core.webview.handler.HandlerCallback
import com.kwad.sdk.core.webview.handler.UnsupportedHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(RobolectricTestRunner::class)
class AdWebViewTest {

    private class Answer : HandlerCallback {
        var data: JsonModel? = null
        var error: Int? = null
        override fun onSuccess(data: JsonModel) { this.data = data }
        override fun onError(code: Int, message: String) { error = code }
    }

    @Test
    fun jsHandlersAnswerThePagesCalls() {
        val device = Answer()
        DeviceInfoHandler().handle("", device)
        val info = device.data as DeviceInfoHandler.DeviceInfo
        val screen = RuntimeEnvironment.getApplication().resources.displayMetrics
        assertEquals(screen.widthPixels, info.screenWidth)
        assertEquals(1, info.osType)

        val unsupported = Answer()
        UnsupportedHandler().handle("", unsupported)
        assertEquals(-1, unsupported.error)

        val card = Answer()
        CardDataHandler().handle("not json", card)
        assertEquals(-1, card.error)
    }

    @Test
    fun theClientHandsPageEventsToItsListenersAndLetsTheInterceptorTakeUrls() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        val config = AdWebViewClient.ClientConfig(app)
            .setPageListener(object : KsAdWebView.PageListener {
                override fun onPageStart() { events += "start" }
                override fun onPageFinished() { events += "finish" }
                override fun onReceivedHttpError(errorCode: Int, description: String, failingUrl: String) {
                    events += "error $errorCode"
                }
            })
            .setUrlInterceptor(KsAdWebView.UrlInterceptor { _, url -> url.endsWith("/take").also { if (it) events += "taken" } })
        val client = AdWebViewClient()
        client.setClientConfig(config)
        val view = WebView(app)

        client.onPageStarted(view, "https://ad.example.test/page", null)
        assertTrue(client.shouldOverrideUrlLoading(view, "https://ad.example.test/take"))
        client.onReceivedError(view, 404, "missing", "https://ad.example.test/page")
        client.onPageFinished(view, "https://ad.example.test/page")
        assertEquals(listOf("start", "taken", "error 404", "finish"), events)
    }

    @Test
    fun switchesTurnedOffStayOffAndWithoutTimeoutThePageFollowsItsLinks() {
        val app = RuntimeEnvironment.getApplication()
        val config = AdWebViewClient.ClientConfig(app).enableTimeout(false).markPreloaded(false).enableReportFlag(false)
        val client = AdWebViewClient()
        client.setClientConfig(config)
        assertFalse(client.shouldOverrideUrlLoading(WebView(app), "https://ad.example.test/next"))
        assertFalse(config.isPreloaded)
        assertEquals(0, config.buildAdLogInfo().reportFlag)
    }

    @Test
    fun packagesUnpackOnlyInsideTheirFolderAndAMissingPackageIsNoCacheHit() {
        val app = RuntimeEnvironment.getApplication()
        val zip = File(app.cacheDir, "pkg.zip")
        ZipOutputStream(FileOutputStream(zip)).use { out ->
            out.putNextEntry(ZipEntry("index.html")); out.write("<html/>".toByteArray()); out.closeEntry()
            out.putNextEntry(ZipEntry("../escape.txt")); out.write("x".toByteArray()); out.closeEntry()
        }
        val target = File(app.cacheDir, "unpacked")
        WebCacheFiles.unzip(app, zip.path, target.path)
        assertEquals("<html/>", File(target, "index.html").readText())
        assertFalse(File(app.cacheDir, "escape.txt").exists())

        val message = LoadReporter.LoadMessage()
        val item = ApkInfo().apply { appId = "scene"; md5 = "absent" }
        assertNull(WebResourceCache.loadResponse(app, "https://ad.example.test/index.html", item, message, true))
        assertTrue(message.msg != null)
    }
}
