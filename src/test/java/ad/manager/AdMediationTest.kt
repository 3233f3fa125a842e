/*
 * These Robolectric tests cover the AdManager singleton. A slot config in JSON lists networks in
 * order, loadSlot tries them in turn, and each step is reported both to the request's listener and
 * to the ADParamCallback installed in setUp. The recorder turns every callback into a string, so
 * the order of request, result level and discard events can be compared as a whole. Because
 * AdManager is one process-wide instance, each test sets its own config before loading. A third
 * test checks bidding on a single AdRequest built from JSON.
 */
package ad.manager

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The mediation hands a slot's requests to the adapters its config names, in order, and tells the requester and the
 * param callbacks how each went. (The ad types are hidden strings, "" at run time, so no adapter of the tree finds an
 * agent for them: Baidu and appunion answer no ad at once, GDT answers nothing and times out.)
 */
@RunWith(RobolectricTestRunner::class)
class AdMediationTest {
    private val events = mutableListOf<String>()
    /**
     * Records adName together with the kind of callback. The discard type is folded into the
     * string, so a discard of type 1 reads "event1 <name>". The !! makes a null request throw and
     * fail the test.
     */
    private val recorder = object : AdManager.ADParamCallback {
        override fun onAdClick(adRequest: AdRequest?) { events += "click ${adRequest!!.adName}" }
        override fun onAdDiscard(adRequest: AdRequest?, type: Int) { events += "event$type ${adRequest!!.adName}" }
        override fun onAdResult(adRequest: AdRequest?, level: Severity?, info: ReportInfo?) { events += "$level ${adRequest!!.adName}" }
        override fun onAdRequest(adRequest: AdRequest?) { events += "request ${adRequest!!.adName}" }
    }

    @Before
    fun setUp() {
        // Installed before every test so the singleton's callback writes into this test object's
        // own events list.
        AdManager.getInstance().setADParamCallback(recorder)
    }

    @Test
    fun slotFallsThroughItsNetworksAndTheRequesterGetsTheLastFailure() {
        // Slot home has two entries, AdLogConfig first and AdSourceAdapter second, and they are
        // tried in that order.
        AdManager.getInstance().setConfig("""{"slots":{"home":[
            {"type":"","network":"AdLogConfig","appId":"b-app","placementId":"b1"},
            {"type":"","network":"AdSourceAdapter","placementId":"u1"}]}}""")
        val failures = mutableListOf<String>()
        AdManager.getInstance().loadSlot("home", 0, 0, object : AdRequest.Listener {
            override fun onLoadFailed(request: AdRequest, info: ReportInfo) { failures += request.adName + "/" + info.content }
        })

        // Only one failure reaches the listener. The first network's failure moves on to the next
        // entry, and only the last one's failure is passed to the requester. Its content is empty,
        // which is why the string ends in a slash.
        assertEquals(listOf("AdSourceAdapter/"), failures)
        // Each network produces request, ERROR and event1 before the next one starts. All of it
        // happens inside loadSlot, because no looper time has passed.
        assertEquals(listOf("request AdLogConfig", "ERROR AdLogConfig", "event1 AdLogConfig",
            "request AdSourceAdapter", "ERROR AdSourceAdapter", "event1 AdSourceAdapter"), events)
        // A slot whose networks have all failed is not ready.
        assertTrue(!AdManager.getInstance().isADReady("home"))
    }

    @Test
    fun silentNetworkTimesOutAndUnknownNetworkFailsAtOnce() {
        AdManager.getInstance().setConfig("""{"slots":{"feed":[{"type":"","network":"GdtAdAdapter","placementId":"g1"}],
            "none":[{"type":"","network":"nowhere"}]}}""")
        val failures = mutableListOf<String>()
        val listener = object : AdRequest.Listener {
            override fun onLoadFailed(request: AdRequest, info: ReportInfo) { failures += request.slot + ":" + info.content }
        }
        AdManager.getInstance().loadSlot("feed", 0, 0, listener)
        AdManager.getInstance().loadSlot("none", 0, 0, listener)
        // Right after both calls, only the unknown network has failed. So a network with no
        // adapter fails inside loadSlot, while the GdtAdAdapter entry is still pending.
        assertEquals(listOf("none:no adapter: nowhere"), failures)

        // Advancing fake time by exactly LOAD_TIMEOUT_MS fires the pending timeout. The feed slot
        // then fails with content "timeout", after the earlier failure of the none slot.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager.LOAD_TIMEOUT_MS))
        assertEquals(listOf("none:no adapter: nowhere", "feed:timeout"), failures)
        // loadSlot returns null for a slot that the config does not name.
        assertNull(AdManager.getInstance().loadSlot("unknown", 0, 0, listener))
    }

    @Test
    fun bidWinsOnlyAtTheFloorPrice() {
        // The price of 100 is the floor that submitted bids are measured against.
        val request = AdRequest.fromJson(org.json.JSONObject("""{"slot":"s","bidding":true,"price":100}"""))
        val answers = mutableListOf<String>()
        request.setBiddingCallback(object : AdRequest.BiddingCallback {
            override fun onWin() { answers += "win" }
            override fun onFail() { answers += "fail" }
        })
        // A bid of 99 is below the floor and fails, while 100 equals it and wins, so the
        // comparison includes the floor itself.
        request.submitBid(99)
        request.submitBid(100)
        assertEquals(listOf("fail", "win"), answers)
    }
}
