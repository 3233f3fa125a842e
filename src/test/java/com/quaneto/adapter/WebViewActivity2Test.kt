package com.quaneto.adapter

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The shell's agreement page, with its script bridge, loads the address it is handed (extra key hidden: ""). */
@RunWith(RobolectricTestRunner::class)
class WebViewActivity2Test {
    @Test
    fun pageWithTheBridgeGetsNoFileAccessNorInsecureContent() {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity2::class.java)
            .putExtra("", "https://127.0.0.1/agreement")
        val activity = Robolectric.buildActivity(WebViewActivity2::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.zgi)
        assertEquals("https://127.0.0.1/agreement", shadowOf(webView).lastLoadedUrl)
        assertFalse(webView.settings.allowFileAccess)
        assertFalse(webView.settings.allowFileAccessFromFileURLs)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.settings.mixedContentMode)
    }
}
