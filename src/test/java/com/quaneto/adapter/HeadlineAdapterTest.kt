/*
 * Configures one slot with a single HeadlineAdapter entry and loads it with a listener that
 * records outcomes. The load must have initialised the SDK synchronously, while the failure
 * arrives only after the main looper runs. Afterwards neither the request nor the slot may report
 * an ad as ready.
 */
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
        // The config maps the slot name to a list of network entries; this list has one entry,
        // with its app and placement ids.
        AdManager.getInstance().setConfig("""{"slots":{"pangle":[
            {"type":"","network":"HeadlineAdapter","appId":"csj-app","placementId":"887001"}]}}""")
        val failures = mutableListOf<String>()
        val request = AdManager.getInstance().loadSlot("pangle", 0, 0, object : AdRequest.Listener {
            override fun onLoaded(request: AdRequest) { failures += "loaded" }
            override fun onLoadFailed(request: AdRequest, info: ReportInfo) { failures += "failed code=" + info.type }
        })!!
        assertTrue(TTAdSdk.isInitSuccess())
        // Nothing has been reported yet, because the outcome is posted to the main looper.
        assertEquals(emptyList<String>(), failures)

        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one failure arrives and no load.
        assertEquals(listOf("failed code="), failures)
        assertTrue(!request.isLoaded && !AdManager.getInstance().isADReady("pangle"))
    }
}
