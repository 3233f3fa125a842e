/*
 * Hooks startup work into the plugin loader's lifecycle callbacks. initWithContext stores the
 * Application in ApplicationHolder. In the main process only, onMainProcess registers
 * ActivityTracker with that stored application and ensures AnchorStore has a server anchor. The
 * other callbacks do nothing.
 */
package app.ad.binding

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import app.ad.binding.core.plugin.Priority
import app.sessiontimer.AnchorStore
import app.netinfo.ApplicationHolder

class StartupTask : AppLifecycleCallback {
    override fun getPriority(): Int {
        return Priority.MAX_RETRY_COUNT.priority()
    }

    override fun initWithContext(application: Application, context: Context, isMainProcess: Boolean) {
        ApplicationHolder.init(application)
    }
    override fun onMainProcess(application: Application, isMainProcess: Boolean) {
        if(!isMainProcess) return
        // Reads the application from ApplicationHolder rather than from the parameter, so
        // initWithContext must already have stored it.
        ActivityTracker.instance.register(ApplicationHolder.application)
        AnchorStore.instance.ensureServerAnchor()
    }
    override fun onCreate(application: Application) {

    }
    override fun onTrimMemory(application: Application, level: Int) {

    }
    override fun onTerminate(application: Application) {

    }
}
