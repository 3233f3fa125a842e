package app.ads.bridge2

import androidx.fragment.app.FragmentActivity
import app.lifecycle.binding.LifecycleObserverBridge
import app.service.locator.ServiceLocator
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * AD5: the ad page's web view calls onAdShow. The service table names no ad session loader yet (its implementation,
 * app.databinding.mapper.PreloadManager, is not built), so no session is online and the call loads and starts nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AdJsBridgeTest {
    @Test
    fun adShowFromTheWebPageFindsNoSessionLoader() {
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        AdJsBridge(page).onAdShow(2)
        assertNull(ServiceLocator.get(LifecycleObserverBridge::class.java))
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
