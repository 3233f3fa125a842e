/*
 * This Robolectric test calls AdJsBridge.onAdShow on a FragmentActivity and checks that exactly
 * one view is added to the page's content frame after the main looper drains. AdCacheManager is
 * first given an AdManager3 that holds ads. The test also checks that the service locator resolves
 * LifecycleObserverBridge to PreloadManager.
 */
package app.ads.bridge2

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ads.loader.AdCacheManager
import app.ads.loader.AdManager3
import app.databinding.mapper.PreloadManager
import app.lifecycle.binding.LifecycleObserverBridge
import app.service.locator.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/**
 * The ad page's web view calls onAdShow. The service table names the ad session loader (PreloadManager); the
 * mediation stand-in holds an ad for the slot, so the session is online and its ad shows over the page.
 */
@RunWith(RobolectricTestRunner::class)
class AdJsBridgeTest {
    @Test
    fun adShowFromTheWebPageShowsTheSessionAd() {
        AdCacheManager.get().setValue(AdManager3())
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val content = page.findViewById<ViewGroup>(android.R.id.content)
        // The child count before the call is the baseline, so views the activity already has do
        // not affect the check.
        val before = content.childCount
        AdJsBridge(page).onAdShow(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ServiceLocator.get(LifecycleObserverBridge::class.java) is PreloadManager)
        // Exactly one view has been added since the baseline.
        assertEquals(before + 1, content.childCount)
    }
}
