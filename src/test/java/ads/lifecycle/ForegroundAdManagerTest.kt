package ads.lifecycle

import android.content.Intent
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.startup.InitializationProvider
import app.ad.binding.ActivityTracker
import app.ads.loader.AdCacheManager
import app.ads.loader.AdManager3
import app.cache.holder.AppInfo
import app.databinding.layouts.AppSdk
import app.dialog.launcher.ActivityLauncher
import app.dialog.launcher.DialogLauncher
import app.net.session.ActionType
import app.poetry.dao.AdBanner
import com.mc.splash.SplashActivity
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ForegroundAdManagerTest {

    class HomePage : FragmentActivity(), IBase

    private val app = RuntimeEnvironment.getApplication()

    /** The ad SDK stand-in made to hold no ad (a test's own choice). */
    @Before
    fun noAds() = AdCacheManager.get().setValue(AdManager3(hasAds = false))

    /**
     * Registered as the start-up chain does (with the activity tracker), the manager opens the ad page when the
     * app comes back to the foreground (the process lifecycle: stopped, then started again) on one of its own pages
     * while the ad SDK holds ads; over the launcher screen it opens none.
     */
    @Test
    fun returnToAppOpensTheAdPageButNotOverTheLauncher() {
        AdCacheManager.get().setValue(AdManager3()) // the stand-in holding ads
        ShadowLooper.idleMainLooper() // its ad config arrives, whatever an earlier test left
        // The process lifecycle starts as the manifest's start-up provider starts it on a device
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pineapple.weather.androidx-startup")
        ActivityTracker.getInstanceLazy().register(app)
        ForegroundAdManager.instance.register(app)
        fun leaveAndReturn(page: ActivityController<*>): Intent? {
            page.pause().stop()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the process is stopped 700 ms after its last page
            assertEquals(false, ActivityTracker.getInstanceLazy().foreground.value)
            Thread.sleep(20) // the manager's least gap since it went to the background (10 ms, wall clock)
            page.restart().resume()
            ShadowLooper.idleMainLooper()
            assertEquals(true, ActivityTracker.getInstanceLazy().foreground.value)
            return shadowOf(app).nextStartedActivity
        }

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup()
        assertNull(leaveAndReturn(splash))
        splash.pause().stop().destroy()

        val home = Robolectric.buildActivity(HomePage::class.java).setup()
        assertEquals(NativeAdActivity::class.java.name, leaveAndReturn(home)?.component?.className)
        NativeAdActivity.pendingCallbacks.remove("") // the page's result waits under its placement (hidden: "")
    }

    /** The launcher opens the full-screen ad page for an ad id when it may go ahead without a cached ad. */
    @Test
    fun launcherOpensTheAdPage() {
        val page = Robolectric.buildActivity(HomePage::class.java).setup().get()
        assertTrue(ActivityLauncher.launch(page, "slot"))
        assertEquals(NativeAdActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(!ActivityLauncher.isAllowed("slot"))
    }

    /** The dialog ad and the page banner load through the ad-slot facade, which answers that it failed. */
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

    /**
     * The gated dialog ad reports SKIPPED without a dialog while the ad gate (AppSdk set up, the user agreed) is off,
     * and goes to the dialog (whose stand-in answers that it failed) once it is on.
     */
    @Test
    fun gatedDialogAdIsShownOnlyWhileAdsAreOn() {
        val agreed = MutableLiveData(false)
        val info = Proxy.newProxyInstance(AppInfo::class.java.classLoader, arrayOf(AppInfo::class.java)) { _, m, _ ->
            when {
                m.name == "observeAgreement" -> agreed
                m.returnType == Boolean::class.javaPrimitiveType -> false
                m.returnType == Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as AppInfo
        AppSdk.init2(app, info, "test")
        val keepFed = Observer<Boolean> { }
        AppSdk.getReadyFlag().observeForever(keepFed)
        try {
            val page = Robolectric.buildActivity(HomePage::class.java).setup().get()
            val results = mutableListOf<ActionType>()
            DialogLauncher.showIfAllowed("slot", page.supportFragmentManager) { results += it }
            ShadowLooper.idleMainLooper()
            agreed.value = true
            DialogLauncher.showIfAllowed("slot", page.supportFragmentManager) { results += it }
            ShadowLooper.idleMainLooper()
            assertEquals(listOf(ActionType.SKIPPED, ActionType.FAILED), results)
        } finally {
            agreed.value = false
            AppSdk.getReadyFlag().removeObserver(keepFed)
        }
    }
}
