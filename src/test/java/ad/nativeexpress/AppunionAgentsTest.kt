package ad.nativeexpress

import ad.manager.AdHost
import ad.manager.AdRequest
import ad.manager.ReportInfo
import adsdk.api.ApkInfo
import adsdk.api.NativeLikeData
import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The appunion agent loads interstitials, videos and banners from the appunion stand-in, shows and closes them. */
@RunWith(RobolectricTestRunner::class)
class AppunionAgentsTest {
    private val events = mutableListOf<String>()

    private fun request(type: String) = AdRequest("slot-$type", type, "AdSourceAdapter", "", "unit-$type").apply {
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

    @Test
    fun interstitialVideoAndBannerLoadShowAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = AdHost(activity)
        val slots = AdSlotManager()

        val interstitial = request("interstitial")
        slots.loadInterstitial(interstitial)
        shadowOf(Looper.getMainLooper()).idle()
        slots.openInterstitial(interstitial, host)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        content.getChildAt(content.childCount - 1).performClick()
        slots.openInterstitial(interstitial, host) // already shown: nothing left to show
        assertEquals(listOf("interstitial loaded", "interstitial shown", "interstitial closed", "interstitial show failed"), events)

        events.clear()
        val video = request("video")
        slots.loadVideo(video)
        shadowOf(Looper.getMainLooper()).idle()
        slots.openVideo(video, host)
        assertEquals("video loaded", events.first())
        assertTrue(events.contains("video closed"))

        events.clear()
        val banner = request("banner")
        slots.openBanner(banner, host)
        shadowOf(Looper.getMainLooper()).idle()
        slots.closeBanner(banner)
        assertEquals(listOf("banner shown", "banner closed"), events)
    }

    @Test
    fun openingAVideoWithNothingLoadedFailsTheShow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val host = AdHost(activity)
        val slots = AdSlotManager()
        slots.openVideo(request("video"), host)
        slots.openVideoInterstitial(request("videoInterstitial"), host)
        assertEquals(listOf("video show failed", "videoInterstitial show failed"), events)
    }

    @Test
    fun miniVideoDialogShowsTheAppOffered() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The holder follows the first application of the test run; tell it of this one's activity.
        app.ads.sdk.ActivityHolder.getInstance().onActivityResumed(activity)
        val apk = ApkInfo("Puzzle", "A puzzle game", "", "", null, "miniVideo")
        AdSlotManager().showDialog(apk, NativeLikeData())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Puzzle", dialog.findViewById<TextView>(R.id.wpr).text.toString())
    }
}
