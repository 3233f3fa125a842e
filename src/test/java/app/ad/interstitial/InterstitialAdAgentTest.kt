/*
 * This Robolectric test puts slot ks on the KuaishouAdAdapter network, loads it through
 * AdManager.loadSlot, and follows the listener through loaded, shown and closed as the ad appears
 * in a dialog. It checks that closeAD leaves the dialog showing, that dismissing the dialog yields
 * closed once the looper runs, and that the slot cannot be opened again afterwards.
 */
package app.ad.interstitial

import ad.manager.AdManager
import ad.manager.AdRequest
import ad.manager.ReportInfo
import android.app.Activity
import android.os.Looper
import app.ads.sdk.ActivityHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Kuaishou interstitial through the mediation's Kuaishou adapter: loaded from the SDK stand-in, shown in the front
 * activity, closed by the user. The mediation's own close looks the ad's dialog up by a hidden field name ("" at run
 * time) and so leaves it open.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdAgentTest {
    @Test
    fun interstitialLoadsShowsAndClosesByTheUser() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The holder follows the first application of the test run; tell it of this one's activity.
        ActivityHolder.getInstance().onActivityResumed(activity)
        AdManager.getInstance().setConfig("""{"slots":{"ks":[{"type":"","network":"KuaishouAdAdapter","placementId":"7001"}]}}""")
        val events = mutableListOf<String>()
        AdManager.getInstance().loadSlot("ks", 0, 0, object : AdRequest.Listener {
            override fun onLoaded(request: AdRequest) { events += "loaded" }
            override fun onLoadFailed(request: AdRequest, info: ReportInfo) { events += "failed" }
            override fun onShown(request: AdRequest) { events += "shown" }
            override fun onClosed(request: AdRequest) { events += "closed" }
        })
        // The ad counts as loaded only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded"), events)

        // openAD returns true for a loaded slot and shows the dialog at once. "shown" is already
        // recorded before any looper time passes.
        assertTrue(AdManager.getInstance().openAD("ks"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(listOf("loaded", "shown"), events)

        AdManager.getInstance().closeAD("ks")
        assertTrue(dialog.isShowing)
        dialog.dismiss()
        // "closed" is recorded only after the looper is drained following dismiss.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loaded", "shown", "closed"), events)
        // Once closed, the slot cannot be opened again, so a loaded ad is used only once.
        assertFalse(AdManager.getInstance().openAD("ks"))
    }
}
