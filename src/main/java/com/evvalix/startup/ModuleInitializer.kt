/*
 * Plugs into the app lifecycle module contract at priority 1 and works only in onInit. There it
 * installs components for the application and then registers a ComponentCallback with the shared
 * StartupRegistry. The other hooks are empty.
 */
package com.evvalix.startup

import android.app.Application
import android.content.Context
import app.core.init.tasks.registry.StartupRegistry
import app.core.modules.lifecycle.api.AppLifecycleModule
import app.core.startup.components.ComponentCallback
import app.core.startup.components.installer.ComponentInstaller

class ModuleInitializer : AppLifecycleModule {
    override val priority: Int get() = 1
    override fun onAttach(application: Application, packageName: Context, shouldInitialize: Boolean) { }
    override fun onLevelChanged(application: Application, level: Int) { }
    override fun onPrepare(application: Application) { }
    /**
     * Runs the same way whether shouldInitialize is true or false.
     */
    override fun onInit(application: Application, shouldInitialize: Boolean) {
        ComponentInstaller.install(application)
        StartupRegistry.getInstance().register(ComponentCallback())
    }
    override fun onCreate(application: Application) { }
}
