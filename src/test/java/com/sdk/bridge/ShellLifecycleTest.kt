package com.sdk.bridge

import ad.manager.OverlayAdManager
import android.app.Activity
import android.app.Application
import app.init.modules.LibModule
import app.service.ExitServiceImpl
import com.app.bridge2.ServiceRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sdk.core.base.common.plugin.api.ToggleCallback

/** The app's start hands the game shell's lifecycle, through PluginManager2, to the modules of the component registries. */
@RunWith(RobolectricTestRunner::class)
class ShellLifecycleTest {
    class CountingModule : LibModule() {
        override fun onStart(application: Application) { starts++ }
        override fun onStop(application: Application) {}
        companion object { var starts = 0 }
    }

    @Test
    fun startAndActivitiesReachTheRegistryModules() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, OverlayAdManager.getManager().application) // the ad module got the application
        val exit = ServiceRegistry().map[ToggleCallback::class.java]!!.valueAt(0) as ExitServiceImpl
        assertTrue(exit.isRunning)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertSame(activity, OverlayAdManager.getManager().currentActivity)
    }

    @Test
    fun pluginModuleIsStartedOnceAndPayResultsReachTheListener() {
        val manager = PluginManager2.getInstance()
        manager.initExts(CountingModule::class.java.name)
        manager.initExts(CountingModule::class.java.name)
        manager.initExts("no.such.Module")
        assertEquals(1, CountingModule.starts)

        val results = mutableListOf<String>()
        manager.setOnPayResult { code, amount -> results += "$code/$amount" }
        manager.onPayResult(1, 6)
        assertEquals(listOf("1/6"), results)
    }
}
