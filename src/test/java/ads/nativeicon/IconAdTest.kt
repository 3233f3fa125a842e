/*
 * This Robolectric test feeds NativeIconAd through NativeLoadListener.loadSuccess. A mini video
 * entry whose video does not load ends up loaded as a frame with one child and shown. An empty
 * list fails with one message, and a picture whose file is missing fails with another. The
 * callback turns each event into a string and records the child count of the loaded view. waitFor
 * allows about a second (50 rounds of 20 ms) for the expected number of events, draining the main
 * looper each round.
 */
package ads.nativeicon

import adsdk.api.ApkInfo
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A floating icon ad whose mini video does not load falls back to its icon picture; without an icon it fails. */
@RunWith(RobolectricTestRunner::class)
class IconAdTest {
    private val events = mutableListOf<String>()
    private val callback = object : NativeIconAd.AdCallback {
        override fun onAdLoaded(view: View) { events += "loaded " + (view as FrameLayout).childCount }
        override fun onAdShow() { events += "shown" }
        override fun onAdClicked(apkInfo: ApkInfo) { events += "clicked" }
        override fun onAdError() { events += "error" }
        override fun onAdLoadFail(s: String) { events += "failed: $s" }
    }

    /**
     * Returns as soon as count events exist. After 50 rounds it returns anyway, and the following
     * assertion then shows what did arrive.
     */
    private fun waitFor(count: Int) {
        repeat(50) {
            if (events.size >= count) return
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun videoFailureFallsBackToTheIconAndNoIconFails() {
        val context = RuntimeEnvironment.getApplication()
        val icon = File(context.cacheDir, "icon.png")
        // An 8 by 8 PNG written to the cache directory gives the icon path a real image file.
        icon.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val ad = NativeIconAd(context, "icon-slot")
        ad.adCallback = callback
        // The third argument is the path of the PNG written above.
        val video = ApkInfo("game", "", icon.path, "", null, "miniVideo")
        NativeLoadListener(ad, callback).loadSuccess(listOf(video))
        waitFor(2)
        // "loaded 1" means the view handed to onAdLoaded is a frame holding exactly one child.
        assertEquals(listOf("loaded 1", "shown"), events)
        // nativeData keeps the very same ApkInfo object that was passed in.
        assertSame(video, ad.nativeData)

        events.clear()
        // The empty list produces the first failure message before the missing-picture case
        // starts, which fixes the order in the assertion.
        NativeLoadListener(ad, callback).loadSuccess(emptyList())
        val missing = ApkInfo("game", "", File(context.cacheDir, "none.png").path, "", null, "picture")
        // A new NativeIconAd is given a picture entry whose path points to a file that was never
        // written.
        NativeLoadListener(NativeIconAd(context, "icon-slot"), callback).loadSuccess(listOf(missing))
        waitFor(2)
        assertEquals(listOf("failed: Interstitial return empty", "failed: Icon download failed"), events)
    }
}
