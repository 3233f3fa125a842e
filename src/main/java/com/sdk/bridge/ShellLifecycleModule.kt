/*
 * Connects the app's start-up chain to PluginManager2. On app creation it wraps each module of the
 * four registries in a ModuleListener and adds it to the manager. It then drives the manager
 * through attach, create and init, in that order, and registers for activity callbacks. From then
 * on, each lifecycle event reaches every module by reflection, through hooks found by name and
 * argument count.
 */
package com.sdk.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.plugin.loader.AppLifecycleCallback
import com.app.bridge2.ServiceRegistry
import sdk.core.base.common.router.MapProvider
import java.lang.reflect.Method

/**
 * Starts the game shell (whose own Application is not in the tree) from the app's start-up chain: every module of the
 * component registries becomes a lifecycle listener of [PluginManager2], which then reads its plugin list and hands
 * the application's and the activities' lifecycle on to them.
 */
class ShellLifecycleModule : AppLifecycleCallback, Application.ActivityLifecycleCallbacks {

    // The shell attaches once the app's context can be read (its plugin list is read through it), then starts.
    override fun onAppCreate(application: Application, isMainProcess: Boolean) {
        val manager = PluginManager2.getInstance()
        // Each registry's map values are indexed collections read through size and valueAt. Every
        // entry becomes its own listener, added in registry order and then by index.
        registries().flatMap { it.getMap().values }.forEach { modules ->
            for (i in 0 until modules.size()) manager.addLifeCycleListener(ModuleListener(modules.valueAt(i)))
        }
        // Every module listener is already registered by the time attach, create and init run.
        manager.applicationAttachBaseContext(application)
        manager.applicationOnCreate(application)
        manager.init()
        // Registered last, so activities created before this point are never forwarded. Only
        // create, resume and pause reach the manager; the other activity callbacks are empty.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        PluginManager2.getInstance().activityOnCreate(activity)

    override fun onActivityResumed(activity: Activity) = PluginManager2.getInstance().activityOnResume(activity)

    override fun onActivityPaused(activity: Activity) = PluginManager2.getInstance().activityOnPause(activity)

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /** One registry module as a lifecycle listener: its hooks (named alike in every module interface) are called by name. */
    class ModuleListener(val module: Any) : PluginManager2.LifeCycleListener {
        // A module that fails to start is logged and left out; the others go on.
        private fun call(name: String, vararg args: Any) {
            // Searches the public methods, inherited ones included, for the first one with this
            // name and argument count. Argument types are not compared. If overloads share the
            // count, which one is found depends on getMethods' unspecified order. A module without
            // a matching method is skipped without a log.
            val method: Method = module.javaClass.methods.firstOrNull { it.name == name && it.parameterCount == args.size }
                ?: return
            try {
                method.invoke(module, *args)
            } catch (e: ReflectiveOperationException) {
                // An exception thrown by the hook arrives as the cause of an
                // InvocationTargetException, so the cause is logged rather than the wrapper.
                Log.w(TAG, module.javaClass.name + "." + name, e.cause ?: e)
            }
        }

        override fun onAppAttachBaseContext(application: Application) {
            call("init", application)
            // Passes the base context, or the application itself when none is attached, so the
            // second argument is never null.
            call("onAppAttached", application, application.baseContext ?: application)
        }

        override fun onAppCreate(application: Application) {
            call("onAppCreated", application)
            // true is boxed to Boolean for invoke; the lookup matches on name and count only.
            call("setEnabled", true)
            call("onStart")
        }

        override fun onActivityCreate(activity: Activity) = call("onActivityCreated", activity)

        override fun onActivityPause(activity: Activity) = call("onActivityPaused", activity)

        override fun onActivityResume(activity: Activity) = call("onActivityResumed", activity)
    }

    companion object {
        private const val TAG = "ShellLifecycle"

        /** The registries of the shell's modules. */
        fun registries(): List<MapProvider> =
            listOf(com.app.module.ComponentRegistry(), ComponentRegistry(), ServiceRegistry(), app.pay.order.PayRegistry())
    }
}
