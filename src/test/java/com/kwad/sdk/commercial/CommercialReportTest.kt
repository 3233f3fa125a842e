/*
 * Points ApiUrls at a MockWebServer before each test and resets it afterwards, so commercial log
 * batches go to a local endpoint. The test makes the first batch fail with a 500 and then triggers
 * another report. It compares the two request bodies, each turned by reports into the string form
 * of its JSON objects.
 */
package com.kwad.sdk.commercial

import com.kwad.sdk.ApiUrls
import com.kwad.sdk.commercial.report.ReportUtils
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.report.model.NameInfoList
import com.kwad.sdk.report2.EventReporter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CommercialReportTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        ApiUrls.setHost(server.url("/").toString().trimEnd('/'))
    }

    @After
    fun tearDown() {
        ApiUrls.setHost("")
        server.shutdown()
    }

    /**
     * Turns a batch body, a JSON array, into one string per element so two batches can be compared
     * with containsAll whatever the order.
     */
    private fun reports(body: String): List<String> = JSONArray(body).let { a -> (0 until a.length()).map { a.getJSONObject(it).toString() } }

    @Test
    fun reportsAreSentInBatchesAndAFailedBatchIsSentAgain() {
        // The first request is answered with 500, so its batch counts as failed.
        server.enqueue(MockResponse().setResponseCode(500))

        // An empty NameInfoList report and one detail report fill the batch; the first request
        // taken must be their POST to /commercial/log.
        EventReporter.report(NameInfoList())
        ReportUtils.reportDetail(AdTemplate(), 1, "", "", 0, "", 0)
        val failed = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(failed)
        assertEquals("POST", failed!!.method)
        assertEquals("/commercial/log", failed.path)
        val failedBatch = reports(failed.body.readUtf8())

        EventReporter.report(NameInfoList())
        val resent = server.takeRequest(5, TimeUnit.SECONDS)
        assertNotNull(resent)
        val resentBatch = reports(resent!!.body.readUtf8())
        // The resent batch holds every entry of the failed one plus at least one new entry, so
        // failed reports are kept rather than dropped.
        assertTrue(resentBatch.containsAll(failedBatch))
        assertTrue(resentBatch.size > failedBatch.size)
    }
}
