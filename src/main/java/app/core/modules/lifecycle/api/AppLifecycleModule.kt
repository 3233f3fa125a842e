/*
 * Defines the start-up module contract and adapts a module to the start-up chain's callback
 * interface. The adapter maps the chain's three calls onto the module's five hooks. The priority
 * is read from the module each time the chain asks.
 */
package app.core.modules.lifecycle.api

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback

/**
 * A start-up module of the feature layer. The service table (application meta-data) names each one for this
 * interface, and the start-up chain runs it among its [AppLifecycleCallback]s as an [AppLifecycleModuleCallback], in
 * [priority] order: [onAttach] when the base context is attached; [onPrepare], [onInit] and [onCreate] when the
 * application is created; [onLevelChanged] on each memory trim level.
 */
interface AppLifecycleModule {
    val priority: Int

    fun onAttach(application: Application, base: Context, isMainProcess: Boolean)

    fun onLevelChanged(application: Application, level: Int)

    fun onPrepare(application: Application)

    fun onInit(application: Application, isMainProcess: Boolean)

    fun onCreate(application: Application)
}

/** A module as one of the start-up chain's callbacks. */
class AppLifecycleModuleCallback(val module: AppLifecycleModule) : AppLifecycleCallback {
    /**
     * Read again on every call, so a module whose priority property computes its value can change
     * its place.
     */
    override fun getPriority(): Int = module.priority

    override fun onAttach(application: Application, base: Context, isMainProcess: Boolean) =
        module.onAttach(application, base, isMainProcess)

    /**
     * The order is always prepare, then init, then create, in one call. Only onInit learns whether
     * this is the main process.
     */
    override fun onSetup(application: Application, isMainProcess: Boolean) {
        module.onPrepare(application)
        module.onInit(application, isMainProcess)
        module.onCreate(application)
    }

    /**
     * Each trim level the chain passes goes on to the module unchanged.
     */
    override fun onTrimMemory(application: Application, level: Int) = module.onLevelChanged(application, level)
}
