package ad.express

import ad.manager.AdHost
import ad.manager.AdRequest
import ad.manager.ReportInfo
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Baidu agents load from the Baidu stand-in (a plain ad), show in the host and close; a feed ad without media is no ad. */
@RunWith(RobolectricTestRunner::class)
class BaiduAgentsTest {
    private val events = mutableListOf<String>()

    private fun request(type: String) = AdRequest("slot-$type", type, "AdLogConfig", "bd-app", "place-$type").apply {
        listener = object : AdRequest.Listener {
            override fun onLoaded(request: AdRequest) { events += "$type loaded" }
            override fun onLoadFailed(request: AdRequest, info: ReportInfo) { events += "$type failed" }
            override fun onShown(request: AdRequest) { events += "$type shown" }
            override fun onClicked(request: AdRequest) { events += "$type clicked" }
            override fun onClosed(request: AdRequest) { events += "$type closed" }
            override fun onReward(request: AdRequest) { events += "$type rewarded" }
        }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun interstitialFullScreenAndRewardVideoLoadShowAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = AdHost(activity)

        val interstitial = request("interstitial")
        val interstitials = ExpressInterstitialLoader()
        interstitials.loadAd(interstitial)
        idle()
        interstitials.showAd(interstitial, host)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).performClick() // a tap closes it
        assertEquals(listOf("interstitial loaded", "interstitial shown", "interstitial closed"), events)

        events.clear()
        val video = request("video")
        val videos = FullScreenAdManager()
        videos.loadAd(video)
        idle(600)
        videos.showAd(video)
        assertEquals(listOf("video loaded", "video shown", "video closed"), events)

        events.clear()
        val reward = request("reward")
        val rewards = RewardVideoManager()
        rewards.loadAd(reward)
        idle(600)
        rewards.showAd(reward)
        assertEquals(listOf("reward loaded", "reward shown", "reward rewarded", "reward closed"), events)
    }

    @Test
    fun aBiddingExpressAdWithoutAPriceFailsItsLoad() {
        val bid = AdRequest.fromJson(JSONObject().put("slot", "slot-bid").put("type", "express").put("network", "AdLogConfig")
                .put("appId", "bd-app").put("placementId", "place-bid").put("bidding", true))
        bid.listener = request("express").listener // the Baidu stand-in's ads have no price ("")
        ExpressAdLoader().loadAd(bid)
        idle()
        assertEquals(listOf("express loaded", "express failed"), events)
    }

    @Test
    fun expressAdLoadsWithItsViewAndAFeedAdWithoutMediaIsNoAd() {
        val express = request("express")
        ExpressAdLoader().loadAd(express)
        idle()
        assertEquals(listOf("express loaded"), events)
        // The native ad carries the express view; the native ad views that would frame it parse hidden colour
        // strings ("" at run time, which Color.parseColor refuses), so the job stops here.
        assertNotNull(express.nativeAd.mediaView)

        events.clear()
        EventRecorder().loadAd(request("feed"))
        idle()
        assertEquals(listOf("feed loaded", "feed failed"), events)
    }
}
