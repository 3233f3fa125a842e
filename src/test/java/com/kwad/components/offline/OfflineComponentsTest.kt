/*
 * Checks the offline components while none of them is available. The template-engine load must
 * fail, be reported to the API host and register nothing. The native-library loaders must fail for
 * lack of a download URL, reporting only on the first call. The API host is pointed at a
 * MockWebServer so the reports can be read from its request bodies, and the host and server are
 * reset in finally.
 */
package com.kwad.components.offline

import com.kwad.components.core.offline.api.tk.TkComponents
import com.kwad.components.core.offline.plugin.OfflineCompoInitializer
import com.kwad.components.offline.api.core.soloader.SoLoadListener
import com.kwad.components.offline.loader.SoLoaderHelper
import com.kwad.components.offline.tk.TkCompo
import com.kwad.components.offline.tk.loader.TkSoLoader
import com.kwad.library.solder.api.SolderApi
import com.kwad.sdk.ApiUrls
import com.kwad.sdk.components.ComponentsManager
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The SDK's offline components (template engine, log, player, native libraries): the app holds none of them. */
@RunWith(RobolectricTestRunner::class)
class OfflineComponentsTest {

    @Test
    fun theTemplateEngineLoadFailsIsReportedAndRegistersNothing() {
        val server = MockWebServer().apply { start() }
        // trimEnd drops the server URL's trailing slash before it becomes the API host.
        ApiUrls.setHost(server.url("/").toString().trimEnd('/'))
        try {
            val loads = mutableListOf<Int>()
            TkCompo.getInstance().addListener { soSource, _, _, _ -> loads += soSource }
            OfflineCompoInitializer.initOC(RuntimeEnvironment.getApplication())
            val sent = StringBuilder()
            // Appends request bodies until one contains load_fail. Each wait is at most five
            // seconds, and a timeout yields null and breaks out.
            while (!sent.contains("load_fail")) {
                sent.append(server.takeRequest(5, TimeUnit.SECONDS)?.body?.readUtf8() ?: break)
            }
            assertTrue(sent.contains("load_fail") && sent.contains("${SolderApi.ERROR_NO_URL}"))
            // After the failed load, no TkComponents is registered and the load listener was never
            // called.
            assertNull(ComponentsManager.get(TkComponents::class.java))
            assertTrue(loads.isEmpty())
        } finally {
            ApiUrls.setHost("")
            server.shutdown()
        }
    }

    // Each loader starts once per process: one test covers both calls.
    @Test
    fun theNativeLibraryLoadersFailWithoutADownloadUrlAndStartOnce() {
        val failures = mutableListOf<Int>()
        val listener = object : SoLoadListener {
            override fun onPreUpdate() {}
            override fun onLoaded() { failures += 0 }
            override fun onFailed(code: Int, cause: Throwable) { failures += code }
        }
        val app = RuntimeEnvironment.getApplication()
        // Both loaders are called twice, but each reports only on its first call. That gives two
        // ERROR_NO_URL failures, one per loader.
        repeat(2) {
            SoLoaderHelper.load(app, listener)
            TkSoLoader.load(app, listener)
        }
        assertEquals(listOf(SolderApi.ERROR_NO_URL, SolderApi.ERROR_NO_URL), failures)
    }
}
