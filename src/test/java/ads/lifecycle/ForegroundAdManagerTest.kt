package ads.lifecycle

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import app.ad.binding.ActivityTracker
import app.ads.loader.AdCacheManager
import app.ads.loader.AdManager3
import app.dialog.launcher.ActivityLauncher
import app.dialog.launcher.DialogLauncher
import app.net.session.ActionType
import app.poetry.dao.AdBanner
import com.qq.e.base.IBase
import com.talromex.nativead.NativeAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ForegroundAdManagerTest {

    class HomePage : FragmentActivity(), IBase

    private val app = RuntimeEnvironment.getApplication()

    /** The ad SDK stand-in made to hold no ad (a test's own choice). */
    @Before
    fun noAds() = AdCacheManager.get().setValue(AdManager3(hasAds = false))

    /**
     * AD8: registered as the start-up chain does (with the activity tracker), the manager asks for the page ad when
     * the app comes to the foreground on one of its own pages; the ad SDK stand-in holds no ad, so no ad page opens.
     */
    @Test
    fun returnToAppAskForThePageAdAndOpensNoneWithoutAnAd() {
        // The process lifecycle starts as the manifest's start-up provider starts it on a device
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pineapple.weather.androidx-startup")
        ActivityTracker.getInstanceLazy().register(app)
        ForegroundAdManager.instance.register(app)
        val page = Robolectric.buildActivity(HomePage::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertEquals(true, ActivityTracker.getInstanceLazy().foreground.value)
        assertNull(shadowOf(page).nextStartedActivity)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    /** A1: the launcher opens the full-screen ad page for an ad id when it may go ahead without a cached ad. */
    @Test
    fun launcherOpensTheAdPage() {
        val page = Robolectric.buildActivity(HomePage::class.java).setup().get()
        assertTrue(ActivityLauncher.launch(page, "slot"))
        assertEquals(NativeAdActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(!ActivityLauncher.isAllowed("slot"))
    }

    /** AD6, AD7: the dialog ad and the page banner load through the ad-slot facade, which answers that it failed. */
    @Test
    fun dialogAdAndPageBannerGetTheFailedAnswer() {
        val page = Robolectric.buildActivity(HomePage::class.java).setup().get()
        val results = mutableListOf<ActionType>()
        DialogLauncher.showWrapped("slot", page.supportFragmentManager) { results += it }
        ShadowLooper.idleMainLooper()
        assertEquals(ActionType.FAILED, results.first())

        val group = FrameLayout(page)
        AdBanner.showBanner(page.lifecycle, group, 0)
        assertEquals(0, group.childCount)
    }
}
