package ad.nativeexpress

import ad.manager.AdHost
import ad.manager.AdRequest
import ad.manager.OverlayAdManager
import ad.manager.ReportInfo
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The GDT agents load each kind of ad from the GDT stand-in (a plain ad), show it in the host activity and close it. */
@RunWith(RobolectricTestRunner::class)
class GdtAgentsTest {
    private val events = mutableListOf<String>()

    private fun request(type: String) = AdRequest("slot-$type", type, "GdtAdAdapter", "gdt-app", "pos-$type").apply {
        listener = object : AdRequest.Listener {
            override fun onLoaded(request: AdRequest) { events += "$type loaded" }
            override fun onLoadFailed(request: AdRequest, info: ReportInfo) { events += "$type failed" }
            override fun onShown(request: AdRequest) { events += "$type shown" }
            override fun onShowFailed(request: AdRequest, info: ReportInfo) { events += "$type show failed" }
            override fun onClicked(request: AdRequest) { events += "$type clicked" }
            override fun onClosed(request: AdRequest) { events += "$type closed" }
            override fun onReward(request: AdRequest) { events += "$type rewarded" }
        }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun aClosedSplashHearsNothingOfTheNextSplash() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val splash = request("splash")
        SplashManager.getInstance().preloadAd(splash)
        idle()
        SplashManager.getInstance().showCachedAdIn(splash, AdHost(activity))
        idle(6000) // shown, then dismissed: closed
        events.clear()
        SplashManager.getInstance().load("pos-open", "gdt-app", "") // the splash the network opens on its own, no request
        idle(6000)
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun splashInterstitialBannerAndRewardVideoLoadShowAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, OverlayAdManager.getManager().currentActivity) // the shell's lifecycle reached the ad layer
        val host = AdHost(activity)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)

        val splash = request("splash")
        SplashManager.getInstance().preloadAd(splash)
        idle()
        SplashManager.getInstance().showCachedAdIn(splash, host)
        idle(6000) // shown, ticks for five seconds, then dismissed
        assertEquals(listOf("splash loaded", "splash shown", "splash closed"), events)

        events.clear()
        val interstitial = request("interstitial")
        val interstitials = InterstitialAdProvider()
        interstitials.loadAd(interstitial)
        idle()
        interstitials.showAd(interstitial, host)
        content.getChildAt(content.childCount - 1).performClick()
        assertEquals(listOf("interstitial loaded", "interstitial shown", "interstitial clicked", "interstitial closed"), events)

        events.clear()
        val banner = request("banner")
        val banners = BannerAdManager()
        banners.showAdIn(banner, host)
        idle()
        banners.removeAd(banner)
        assertEquals(listOf("banner shown", "banner closed"), events)

        events.clear()
        val reward = request("reward")
        val rewards = RewardVideoAdapter()
        rewards.queueAd(reward)
        idle()
        rewards.showAd(reward, host)
        rewards.showAd(reward, host) // shown once only
        assertEquals(listOf("reward loaded", "reward shown", "reward rewarded", "reward closed", "reward show failed"), events)
    }

    @Test
    fun aRemovedBannerIsDestroyed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val banner = request("banner")
        val banners = BannerAdManager()
        banners.showAdIn(banner, AdHost(activity))
        idle()
        val view = (content.getChildAt(content.childCount - 1) as ViewGroup).getChildAt(0)
        banners.removeAd(banner)
        assertNull(view.parent) // the banner view's destroy takes it out of its container
    }
}
