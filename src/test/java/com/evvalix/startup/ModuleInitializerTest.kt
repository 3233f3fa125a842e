/*
 * Checks that the application's module table holds exactly one lifecycle callback for
 * ModuleInitializer, with priority 1. It also checks that app start leaves the start-up registry
 * wired to the application. A listener registered only with the registry still receives a
 * trim-memory level that is sent to the application itself.
 */
package com.evvalix.startup

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.core.init.tasks.registry.StartupRegistry
import app.core.modules.lifecycle.api.AppLifecycleModuleCallback
import com.tortario.ShellApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The component installer module is in the start-up chain (manifest module table) and, as the app starts, puts
 * the start-up registry on the application: a memory event of the application reaches the registry's callbacks.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleInitializerTest {

    @Test
    fun appStartInstallsTheRegistryOnTheApplication() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        // single fails the test if there are zero or several ModuleInitializer entries.
        val callback = app.appComponent.getModules().filterIsInstance<AppLifecycleModuleCallback>()
            .single { it.module is ModuleInitializer }
        assertEquals(1, callback.getPriority())

        val levels = ArrayList<Int>()
        // Registered on the registry, not the application, so a recorded level proves that the
        // registry forwards the application's events.
        StartupRegistry.getInstance().register(object : ComponentCallbacks2 {
            override fun onTrimMemory(level: Int) {
                levels += level
            }

            override fun onConfigurationChanged(newConfig: Configuration) {}

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() {}
        })
        // Only this one level is sent, so the list must hold exactly it.
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        assertEquals(listOf(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN), levels)
    }
}
