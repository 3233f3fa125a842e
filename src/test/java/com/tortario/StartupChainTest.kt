package com.tortario

import androidx.work.WorkManager
import app.ad.binding.AccountManager
import app.ads.bridge.LoaderParams
import app.ads.loader.SdkConfig
import app.databinding.layouts.CacheMarker
import app.prefs.PreferenceFacade
import app.sessiontimer.AnchorStore
import com.mc.splash.SplashActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.activity.lifecycle.ActivityTracker as LaunchTracker
import app.ad.binding.ActivityTracker as ModuleTracker

/** The start-up chain of ShellApplication: every step of BaseAppLauncher and SdkAppDelegate, and the StartupTask module. */
@RunWith(RobolectricTestRunner::class)
class StartupChainTest {

    @Test
    fun applicationStartRunsEveryStep() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        val delegate = app.appComponent as ShellApplication.SdkAppDelegate

        WorkManager.getInstance(app) // initialised by recordLaunch, else this throws
        assertNotNull(MMKV.getRootDir())
        with(SdkConfig.getInstance()) {
            assertTrue(hosts.size >= 4)
            assertTrue(isCacheEnabled && isVerbose)
            assertEquals(40000L, getTimeout(""))
        }
        assertEquals(delegate.createWorkerConfig().nameProvider.javaClass, LoaderParams.instance.loader!!.nameProvider.javaClass)
        assertEquals(CacheMarker.isActive(), AccountManager.getInstance().isEnabled())
        assertNotNull(AnchorStore.instance.getServerAnchor()) // StartupTask.onMainProcess

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(LaunchTracker.getInstanceLazy().startedCount > 0 || splash.isFinishing)
        assertTrue(ModuleTracker.instance.listCreatedActivities().contains(splash))

        // the one-time install report runs on a background coroutine
        val deadline = System.currentTimeMillis() + 5000
        while (!PreferenceFacade.getBoolean("", false) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(PreferenceFacade.getBoolean("", false))
    }
}
