/*
 * Registers the shared StartupRegistry with the application. Its registered callbacks start
 * receiving events only after this call.
 */
package app.core.startup.components.installer

import android.app.Application
import app.core.init.tasks.registry.StartupRegistry

/** Puts the start-up registry's component callbacks on the application. */
object ComponentInstaller {
    @JvmStatic
    fun install(application: Application) {
        application.registerComponentCallbacks(StartupRegistry.getInstance())
    }
}
