package ad.nativeexpress

import ad.manager.AdRequest
import ad.manager.ReportInfo
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The GDT interstitial agent's load answers the request even when it cannot start. */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    @Test
    fun loadWhileTheActivityFinishesFails() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.finish()
        val events = mutableListOf<String>()
        val request = AdRequest("slot-interstitial", "interstitial", "GdtAdAdapter", "gdt-app", "pos-interstitial").apply {
            listener = object : AdRequest.Listener {
                override fun onLoadFailed(request: AdRequest, info: ReportInfo) { events += "failed" }
            }
        }
        InterstitialAdManager().loadAd(request)
        assertEquals(listOf("failed"), events)
    }
}
