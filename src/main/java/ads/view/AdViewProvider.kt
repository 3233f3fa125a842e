/*
 * Implements NativeAdRenderer by building a NativeAdBanner from the ad data and keeping it, so
 * that later showAd and closeAd calls reach that banner. createAdView must run first; until then
 * both calls do nothing. The other renderer methods are empty, getView returns null and createView
 * returns a blank View.
 */
package ads.view

import ad.banner.view.NativeAdBanner
import ad.manager.AdHost
import oooO0OO.oo00Oooo.O0000.nativead.AdData
import oooO0OO.oo00Oooo.O0000.nativead.NativeAdInfo
import ads.ui.overlay.BaseAdView
import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.cache2.Callback3
import app.feed.card.FeedCard as RootDetector

class AdViewProvider : NativeAdRenderer {

    private var adView: BaseAdView? = null

    override fun createAdView(context: Context, adData: AdData): View {
        // The cast throws ClassCastException when adData is not a NativeAdInfo.
        val adView = NativeAdBanner(context, adData as NativeAdInfo)
        // Only the latest banner is kept, so showAd and closeAd act on the most recently created
        // one.
        this.adView = adView
        return adView
    }

    override fun showConsumer(viewGroup: ViewGroup, callback: Callback3<Boolean>) {}

    override fun showAd(adHost: AdHost) {
        adView?.showAd(adHost)
    }

    override fun closeAd() {
        adView?.closeAd()
    }

    override fun registerView(context: Context, viewGroup: ViewGroup, tron: RootDetector) {}

    override fun setView(adView: View) {}

    override fun getView(): View? {
        return null
    }

    override fun createView(
        context: Context,
        viewGroup: ViewGroup,
        tron: RootDetector
    ): View {
        return View(context)
    }
}
