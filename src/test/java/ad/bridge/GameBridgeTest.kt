/*
 * Drives AdBridge under Robolectric against a test ad adapter, the payment channel and the
 * analytics hub. Shared singletons are reset around each test: hub modules added during a test are
 * removed, and the payment answer returns to unpaid.
 */
package ad.bridge

import ad.manager.AdHost
import ad.manager.AdManager
import ad.manager.AdRequest
import ad.manager.BaseAdAdapter
import android.app.Activity
import android.content.Context
import android.os.Looper
import analytics.bridge.AnalyticsHub
import com.sdk.bridge.PluginManager2
import com.umeng.analytics.game.UMGameAgent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pay.channel.PaymentChannel

/**
 * The game's API sends its ad calls to the mediation, its orders to the payment channel (unpaid unless the test says
 * otherwise) with the result back through PluginManager2, and its reports to the analytics hub. GameManager itself
 * loads no API at run time: the config file naming the API class has a hidden name.
 */
@RunWith(RobolectricTestRunner::class)
class GameBridgeTest {
    /**
     * Reads the hub's private modules list by reflection so that modules a test adds can be taken
     * out again.
     */
    private val hubModules = AnalyticsHub::class.java.getDeclaredField("modules").apply { isAccessible = true }
        .get(AnalyticsHub.getInstance()) as MutableList<*>
    private var modulesBefore = 0

    @Before
    fun rememberHubModules() { modulesBefore = hubModules.size }

    @After
    fun dropAddedHubModules() { while (hubModules.size > modulesBefore) hubModules.removeAt(hubModules.size - 1) }

    /**
     * Fills every load and reports every open as shown at once, so readiness changes
     * synchronously.
     */
    class FillingNetwork : BaseAdAdapter() {
        override fun getName() = "filling"
        override fun checkAD(request: AdRequest) {}
        override fun loadAD(request: AdRequest) = request.notifyLoaded()
        override fun openAD(request: AdRequest, host: AdHost) = request.notifyShown()
    }

    @After
    fun answerUnpaidAgain() = PaymentChannel.answerPaid(false)

    @Test
    fun ordersAnswerUnpaidUnlessTheTestSetsPaid() {
        val results = mutableListOf<String>()
        // Records each result as code/amount.
        PluginManager2.getInstance().setOnPayResult { code, amount -> results += "$code/$amount" }
        val api = AdBridge()
        api.orderPay("gems", 6)
        // Results arrive through the main looper, so it is idled before the next order goes out.
        shadowOf(Looper.getMainLooper()).idle()
        PaymentChannel.answerPaid(true)
        api.orderPay(60, "order-1")
        shadowOf(Looper.getMainLooper()).idle()
        // Unpaid gives code 1 and paid gives code 0, each with its order's amount: 6, then 60.
        assertEquals(listOf("1/6", "0/60"), results)
        assertTrue(api.lastPayResult.isSuccess)
    }

    @Test
    fun adCallsReachTheMediationAndReportsTheAnalyticsHub() {
        Robolectric.buildActivity(Activity::class.java).setup()
        AdManager.getInstance().registerAdapter(FillingNetwork())
        AdManager.getInstance().setConfig("""{"slots":{"level_end":[{"type":"","network":"filling"}]}}""")
        val api = AdBridge()
        // The slot is not ready before loading, ready after loadAllAD fills level_end, and not
        // ready once openAd has shown it.
        assertFalse(api.isAdReady("level_end"))
        AdManager.getInstance().loadAllAD()
        assertTrue(api.isAdReady("level_end"))
        api.openAd("level_end")
        assertFalse(api.isAdReady("level_end")) // shown: no longer waiting

        val load = AnalyticsHub::class.java.getDeclaredMethod("loadModule", String::class.java, Context::class.java)
        load.isAccessible = true
        // Loads the adapter by class name only if the hub lacks it, so the hub never holds it
        // twice.
        if (hubModules.none { it!!.javaClass.name == "com.syleren.UmengAdapter" }) {
            load.invoke(AnalyticsHub.getInstance(), "com.syleren.UmengAdapter", RuntimeEnvironment.getApplication())
        }
        // Clearing isolates this test's calls; the finish result does not appear in the record.
        UMGameAgent.calls.clear()
        api.startLevel("7")
        api.finishLevel("7", "won")
        assertEquals(listOf("startLevel [7]", "finishLevel [7]"), UMGameAgent.calls)

        var told: Boolean? = null
        // notifyResult hands its value straight to the callback set here.
        CallbackHub.getInstance().setCallback { told = it }
        CallbackHub.getInstance().notifyResult(true)
        assertEquals(true, told)

        assertFalse(GameManager.getInstance().isAdReady("level_end")) // no API loaded: every call answers empty
    }
}
