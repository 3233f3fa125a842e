/*
 * Checks the sampling report path with a fake host. HostInfo implements InfoProvider, records
 * which of its getters are called, and points the upload URL at a local MockWebServer. The test
 * reports one event before init, initialises SampleManager with a minimal config, and then calls
 * ActionUploader directly. The recorded calls show how far each stage got. An empty server and a
 * callback that never fires show the upload did not reach the network.
 */
package com.kwad.sdk.actionreport

import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SampleReportTest {

    private class HostInfo(private val url: String) : InfoProvider {
        /**
         * Only getUploadUrl and getAndroidId append here, so the list tells a rule check on the
         * device (androidId) apart from an upload attempt (url).
         */
        val calls = mutableListOf<String>()
        override fun getUploadUrl() = url.also { calls += "url" }
        override fun getRequestHeader() = mapOf<String, String>()
        override fun getBaseParams() = JSONObject()
        override fun getCommonParams() = JSONObject()
        override fun isPlainBody() = true
        override fun getSdkVersion() = "1"
        override fun getAppId() = "app"
        override fun getAndroidId() = "android".also { calls += "androidId" }
        override fun getDeviceId() = "device"
        override fun getImei() = ""
        override fun getOaid() = ""
    }

    // Every key of the sampling config is hidden (""), so a rule's ratio and its filters share one key: the
    // rule is checked against the device, but no ratio is read and nothing is sampled or uploaded; the
    // uploader's HTTP method is hidden too, so an upload stops before the request.
    @Test
    fun eventsAreCheckedAgainstTheHostsRulesAndTheUploadStopsAtItsHiddenMethod() {
        val server = MockWebServer()
        server.start()
        try {
            val host = HostInfo(server.url("/actions").toString())
            val manager = SampleManager.getInstance()
            // Reported before init; the assertions after the wait look for the work done once the
            // host and config are in place.
            manager.report("type", "scene", "content")
            val config = JSONObject().put("", JSONArray().put(JSONObject().put("", JSONObject())))
            manager.init(config.toString(), host, object : ReportListener {})
            // Processing runs in the background; the 300 ms pause lets it finish before the calls
            // are read, and a shorter pause could make the androidId check flaky.
            Thread.sleep(300)
            assertTrue(host.calls.contains("androidId"))
            assertFalse(host.calls.contains("url"))

            var uploaded = false
            ActionUploader.upload(listOf(), ActionUploader.UploadCallback { uploaded = true })
            // distinct() because the device id may be read more than once; the expected order
            // shows the URL was asked for only after the rule check.
            assertEquals(listOf("androidId", "url"), host.calls.distinct())
            // Waits a second for a request that must not come; null means the uploader stopped
            // before sending anything.
            assertNull(server.takeRequest(1, TimeUnit.SECONDS))
            assertFalse(uploaded)
        } finally {
            server.shutdown()
        }
    }
}
