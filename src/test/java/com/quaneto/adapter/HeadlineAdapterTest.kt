package com.quaneto.adapter

import ad.manager.AdManager
import ad.manager.AdRequest
import ad.manager.ReportInfo
import android.app.Activity
import android.os.Looper
import com.bytedance.sdk.openadsdk.TTAdSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Pangle copies (app.splash) through the mediation's HeadlineAdapter. Ad types are hidden strings, "" at run time,
 * so every request goes to the first loader, the feed loader (NativeAdController2): it starts the SDK, loads a feed ad
 * and stops at the ad's image, which the SDK's plain ad does not have (a failure with no code, not the SDK's error).
 */
@RunWith(RobolectricTestRunner::class)
class HeadlineAdapterTest {
    @Test
    fun feedLoadReachesThePangleLoaderAndStopsAtTheMissingImage() {
        Robolectric.buildActivity(Activity::class.java).setup()
        AdManager.getInstance().setConfig("""{"slots":{"pangle":[
            {"type":"","network":"HeadlineAdapter","appId":"csj-app","placementId":"887001"}]}}""")
        val failures = mutableListOf<String>()
        val request = AdManager.getInstance().loadSlot("pangle", 0, 0, object : AdRequest.Listener {
            override fun onLoaded(request: AdRequest) { failures += "loaded" }
            override fun onLoadFailed(request: AdRequest, info: ReportInfo) { failures += "failed code=" + info.type }
        })!!
        assertTrue(TTAdSdk.isInitSuccess())
        assertEquals(emptyList<String>(), failures)

        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failed code="), failures)
        assertTrue(!request.isLoaded && !AdManager.getInstance().isADReady("pangle"))
    }

    /** A loaded native ad shown with a host goes on the host's screen, and closing it takes it off again. */
    @Test
    fun shownNativeAdIsOnScreenUntilClosed() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<android.view.ViewGroup>(android.R.id.content)
        val controller = app.splash.NativeAdController2()
        val request = AdRequest(7, "")
        controller.nativeAdViews.put(request.id, oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo(activity, request))

        controller.showNativeAd(request, ad.manager.AdHost(activity))
        assertEquals(1, content.childCount)
        controller.closeAd(request)
        assertEquals(0, content.childCount)
    }
}
