/*
 * Adapts the start-up chain's attach callback to the core layer's hook: onAttach forwards its
 * three arguments, unchanged, to attachBaseContext, which each module implements.
 */
package core.lifecycle.api.app.callback

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback

/** A start-up module of the core layer: one of the start-up chain's callbacks, whose attach hook is [attachBaseContext]. */
interface AppLifecycle : AppLifecycleCallback {
    fun attachBaseContext(application: Application, context: Context, isMainProcess: Boolean)

    override fun onAttach(application: Application, base: Context, isMainProcess: Boolean) =
        attachBaseContext(application, base, isMainProcess)
}
