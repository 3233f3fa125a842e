package com.tortario

import androidx.work.WorkManager
import app.ad.binding.AccountManager
import app.ads.bridge.DefaultStringLoader
import app.ads.bridge.LoaderParams
import app.databinding.layouts.CacheMarker
import app.global.ApplicationHolder
import app.netinfo.ApplicationHolder as NetInfoHolder
import app.intent.flags.AdProvider
import app.launcher.ActivityLauncher
import com.mc.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start-up chain as ShellApplication runs it: WorkManager, the StartupTask module (app holder), the app
 * component with the launch handler, onCoreReady and configureWorkers. The main-process steps (SDK, MMKV, HTTP,
 * SdkConfig hosts, install report) are skipped here: the process name is read from a hidden /proc path, which the
 * stand-in makes "", so the process never counts as the main one.
 */
@RunWith(RobolectricTestRunner::class)
class StartupChainTest {

    @Test
    fun applicationStartRunsTheChain() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        val delegate = app.appComponent

        WorkManager.getInstance(app) // initialised by recordLaunch, else this throws
        assertSame(app, NetInfoHolder.context) // StartupTask.initWithContext
        assertFalse(delegate.isMainProcess)

        val component = ApplicationHolder.getComponent()
        assertTrue(component.appInitializer is ShellApplication.SdkAppDelegate)
        val launcher = (component.appInitializer as AdProvider).intentHandler()
        assertTrue(launcher is ActivityLauncher)
        assertEquals(SplashActivity::class.java, launcher!!.targetClass)

        assertEquals(CacheMarker.isActive(), AccountManager.getInstance().isEnabled()) // onCoreReady
        assertTrue(LoaderParams.instance.loader!!.nameProvider is DefaultStringLoader) // configureWorkers
    }
}
