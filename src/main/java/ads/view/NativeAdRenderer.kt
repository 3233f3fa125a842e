/*
 * Adds three steps to the Credential renderer: building a view from native AdData, showing it in
 * an AdHost and closing it.
 */
package ads.view

import ad.manager.AdHost
import android.content.Context
import android.view.View
import app.ad.render.Credential
import oooO0OO.oo00Oooo.O0000.nativead.AdData

/** A renderer that also draws a loaded native ad as a template view of its own, shows it in a host and closes it. */
interface NativeAdRenderer : Credential {
    fun createAdView(context: Context, adData: AdData): View
    fun showAd(adHost: AdHost)
    fun closeAd()
}
