package com.torvelia.registry

import app.binding.mapper.ActivityTracker
import app.plugin.loader.AppLifecycleCallback
import com.ad.module.AdModule
import com.pineapple.weather.R
import com.tortario.ShellApplication
import core.modules.registry.config.ModuleRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The module registry initializer (manifest module table) waits in the main process for the app's first
 * background state, then registers the feature modules' class names and icons once. Their keys are hidden strings
 * (the stand-in's ""), so the seven entries fall on one key and the last one stays.
 */
@RunWith(RobolectricTestRunner::class)
class ModuleRegistryInitializerTest {

    @Test
    fun registersModulesOnFirstBackgroundState() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        val module = app.appComponent.getModules().filterIsInstance<ModuleRegistryInitializer>().single()

        ActivityTracker.isForeground.value = true
        AppLifecycleCallback.create(listOf(module), app, true)
        assertNull(ModuleRegistry.moduleClassMap)

        ActivityTracker.isForeground.value = false
        assertEquals(mapOf("" to AdModule::class.java.name), ModuleRegistry.moduleClassMap)
        assertEquals(mapOf("" to R.drawable.n7q), ModuleRegistry.moduleIconMap)

        ModuleRegistry.moduleClassMap!!.clear()
        ActivityTracker.isForeground.value = true
        ActivityTracker.isForeground.value = false
        assertEquals(emptyMap<String, String>(), ModuleRegistry.moduleClassMap)
    }
}
