/*
 * Exercises the ad log retry queue. A log is reported while ApiUrls has an empty host, and is
 * flushed later once the host points at a MockWebServer. The dispatcher keeps only /adlog requests
 * whose body has llsid 42, adding them to adLogs and answering with the codes queued by the test
 * (200 once that queue is empty), so logs from other code cannot satisfy the waits. flushUntilSent
 * keeps asking AdLogQueue to flush until one such request arrives.
 */
package com.kwad.sdk.core.adlog

import com.kwad.sdk.ApiUrls
import com.kwad.sdk.core.adlog.queue.AdLogQueue
import com.kwad.sdk.core.response.model.AdTemplate
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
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

    /** Flushes the retry queue until this test's log is sent (a failed send is queued again in the background). */
    private fun flushUntilSent(): RecordedRequest? {
        // 25 rounds of 200 ms give about five seconds before null is returned, which the
        // assertNotNull calls then treat as failure.
        repeat(25) {
            AdLogQueue.getInstance().flushOnUiThread()
            adLogs.poll(200, TimeUnit.MILLISECONDS)?.let { return it }
        }
        return null
    }

    @Test
    fun aLogThatCannotBeSentIsQueuedAndSentByTheNextFlush() {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // answers this test's log (llsid 42) with the codes queued; any other log is taken
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Other paths and other logs get a default 200 response and are not recorded.
                if (request.path != "/adlog") return MockResponse()
                if (JSONObject(request.body.readUtf8()).optLong("llsid") != 42L) return MockResponse()
                adLogs.add(request)
                return MockResponse().setResponseCode(codes.poll() ?: 200)
            }
        }
        server.start()
        try {
            ApiUrls.setHost("")
            // With an empty host the send cannot reach the test server; the half-second sleep lets
            // the report settle before the host changes.
            AdLogReporter.report(AdTemplate().apply { llsid = 42L }, 2)
            Thread.sleep(500)

            ApiUrls.setHost(server.url("/").toString().trimEnd('/'))
            // A single 503 for the first flushed send: the first flushUntilSent sees the failed
            // attempt, and the second sees the resend, which gets 200.
            codes.add(503)
            assertNotNull(flushUntilSent())
            assertNotNull(flushUntilSent())

            Thread.sleep(500)
            // After a successful send the log must be gone from the queue, so one more flush must
            // bring no request within a second.
            AdLogQueue.getInstance().flushOnUiThread()
            assertNull(adLogs.poll(1, TimeUnit.SECONDS))
        } finally {
            ApiUrls.setHost("")
            server.shutdown()
        }
    }
}
