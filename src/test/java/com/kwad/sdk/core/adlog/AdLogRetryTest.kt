package com.kwad.sdk.core.adlog

import com.kwad.sdk.ApiUrls
import com.kwad.sdk.core.adlog.queue.AdLogQueue
import com.kwad.sdk.core.response.model.AdTemplate
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdLogRetryTest {
    private val codes = LinkedBlockingQueue<Int>()
    private val adLogs = LinkedBlockingQueue<RecordedRequest>()

    @Test
    fun aLogThatCannotBeSentIsQueuedAndSentByTheNextFlush() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.path != "/adlog") return MockResponse()
                adLogs.add(request)
                return MockResponse().setResponseCode(codes.poll() ?: 200)
            }
        }
        server.start()
        try {
            ApiUrls.setHost("")
            AdLogReporter.report(AdTemplate().apply { llsid = 42L }, 2)
            Thread.sleep(500)

            ApiUrls.setHost(server.url("/").toString().trimEnd('/'))
            codes.add(503)
            AdLogQueue.getInstance().flushOnUiThread()
            val failed = adLogs.poll(5, TimeUnit.SECONDS)
            assertNotNull(failed)
            assertEquals(42L, JSONObject(failed!!.body.readUtf8()).getLong("llsid"))

            AdLogQueue.getInstance().flushOnUiThread()
            assertNotNull(adLogs.poll(5, TimeUnit.SECONDS))

            AdLogQueue.getInstance().flushOnUiThread()
            assertNull(adLogs.poll(1, TimeUnit.SECONDS))
        } finally {
            ApiUrls.setHost("")
            server.shutdown()
        }
    }
}
