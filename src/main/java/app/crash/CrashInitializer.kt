/*
 * Takes the highest start-up priority and installs the crash handler at base-context attach,
 * before application creation.
 */
package app.crash

import android.app.Application
import android.content.Context
import app.base.core.lifecycle.callback.InitPriority
import app.plugin.loader.AppLifecycleCallback

/** Start-up module: installs [CrashHandler] for the process as soon as the application is attached. */
class CrashInitializer : AppLifecycleCallback {
    override fun getPriority(): Int = InitPriority.highest()

    override fun onAttachBaseContext(application: Application, base: Context, isMainProcess: Boolean) {
        CrashHandler.install()
    }
}
