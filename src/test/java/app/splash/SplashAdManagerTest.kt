package app.splash

import ad.manager.AdHost
import ad.manager.AdRequest
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import com.bytedance.sdk.openadsdk.CSJSplashAd
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A shown CSJ splash ad that the user closes reports its close once, also when the host then closes the slot. */
@RunWith(RobolectricTestRunner::class)
class SplashAdManagerTest {
    @Test
    fun userCloseIsReportedOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var closes = 0
        val request = AdRequest("slot-splash", "splash", "HeadlineAdapter", "csj-app", "pos-splash").apply {
            listener = object : AdRequest.Listener {
                override fun onClosed(request: AdRequest) { closes++ }
            }
        }
        val ad = CSJSplashAd::class.java.getDeclaredConstructor(Context::class.java)
            .apply { isAccessible = true }.newInstance(activity)
        val manager = SplashAdManager()
        manager.showSplashView(AdHost(activity), ad, request)
        // The stand-in tells its show on attach, before the manager's listener is set: the SDK's show is told here.
        (CSJSplashAd::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(ad)
            as CSJSplashAd.SplashAdListener).onSplashAdShow(ad)
        assertEquals(true, manager.isShown)

        val panel = ad.splashView as ViewGroup
        (0 until panel.childCount).map { panel.getChildAt(it) }.filterIsInstance<Button>().single().performClick()
        manager.closeSplash(request)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, closes)
    }
}
