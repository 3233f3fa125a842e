/*
 * Runs under Robolectric. Each view is built from a fresh native ad with a media view, shown
 * through an AdHost on a set-up activity, then closed. The test checks that the view sits directly
 * under the content root while shown, is detached after closing and leaves its request closed.
 */
package ad.banner.view

import ad.manager.AdHost
import ad.manager.AdRequest
import ads.ui.overlay.BaseAdView
import android.app.Activity
import android.content.Context
import android.view.View
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The banner and feed ad views lay out a native ad with its media, go into the host activity and close. Their sizes
 * come from the ad's config under hidden keys ("" at run time), handed here the way they read them. (The popup,
 * template, splash and media-framing views parse hidden colour strings, which Color.parseColor refuses, and stop there.)
 */
@RunWith(RobolectricTestRunner::class)
class AdViewsTest {
    private fun nativeAd(activity: Activity): NativeAdInfo {
        // Uses slot banner with one params entry of 300 for the views' size.
        val request = AdRequest.fromJson(JSONObject("""{"slot":"banner","type":"","params":{"":"300"}}"""))
        return NativeAdInfo(activity, request).apply { setMediaView(View(activity)) }
    }

    private fun showAndClose(activity: Activity, make: (Context, NativeAdInfo) -> BaseAdView) {
        // A new ad per view keeps the first view's closed state from carrying into the second.
        val ad = nativeAd(activity)
        val view = make(activity, ad)
        view.showAd(AdHost(activity))
        assertSame(activity.findViewById(android.R.id.content), view.parent)
        view.closeAd()
        assertNull(view.parent)
        // The state is read from the ad's request, the same request the view was built with.
        assertEquals(AdRequest.STATE_CLOSED, ad.adParam.state)
    }

    @Test
    fun bannerAndFeedViewsShowInTheHostAndClose() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        showAndClose(activity) { c, ad -> AdBannerView(c, ad) }
        showAndClose(activity) { c, ad -> GgFeedAdView(c, ad) }
    }
}
