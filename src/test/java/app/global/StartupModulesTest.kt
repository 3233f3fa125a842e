/*
 * Runs AppInitializer's start steps under a plain Application, with a module named in the manifest
 * metadata, and records every call in the shared log. The chain's own steps are overridden to only
 * log, so the log shows where the module's attach, create and trim events fall around them.
 */
package app.global

import android.app.Application
import android.content.Context
import android.os.Bundle
import app.plugin.loader.AppLifecycleCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A module the manifest's service table names gets the app events: attach first, create after the chain's own steps. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartupModulesTest {
    /**
     * The chain reaches this module through the metadata, keyed by its class name, and each of its
     * events appends one entry to the shared log.
     */
    class Module : AppLifecycleCallback {
        override fun onAttachBaseContext(application: Application, base: Context, isMainProcess: Boolean) { log += "attach" }
        override fun onAppCreate(application: Application, isMainProcess: Boolean) { log += "create:$isMainProcess" }
        override fun onTrimMemory(application: Application, level: Int) { log += "trim:$level" }
    }

    @Test
    fun manifestModulesGetTheEventsAroundTheChainSteps() {
        val app = RuntimeEnvironment.getApplication()
        // Writes the metadata into Robolectric's package info: the key is the module's class name
        // and the value is the callback interface's name.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString(Module::class.java.name, AppLifecycleCallback::class.java.name) }
        val chain = object : AppInitializer(app) {
            override fun onInitialize() { log += "init" }
            override fun recordLaunch(processName: String, isLocalProcess: Boolean) { log += "launch:$isLocalProcess" }
            override fun onCoreReady() { log += "core" }
            override fun configureWorkers() { log += "workers" }
        }
        chain.initializeSdk(app)
        chain.runStartupTasks()
        // applyMode(20) must reach the module as trim:20.
        chain.applyMode(20)
        // isMainProcess sets both the launch flag, which is its negation, and the create flag, so
        // the expected list holds in either process.
        val main = chain.isMainProcess()
        assertEquals(listOf("attach", "init", "launch:${!main}", "core", "workers", "create:$main", "trim:20"), log)
    }

    companion object {
        /**
         * Kept in the companion so that the module instance the chain creates and the chain object
         * here both write to the same list. Nothing clears it.
         */
        val log = mutableListOf<String>()
    }
}
