/*
 * Writes every configuration change, low-memory event and trim level it receives to Logger2 under
 * one tag. It changes no state.
 */
package app.core.startup.components

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.base.common.core.support.log.Logger2

/** The start-up module's component callback: logs the configuration changes and memory events the app gets. */
class ComponentCallback : ComponentCallbacks2 {
    override fun onConfigurationChanged(newConfig: Configuration) {
        Logger2.logInfo(TAG, "configuration " + newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        Logger2.logWarning(TAG, "low memory")
    }

    /**
     * The level is logged as the raw ComponentCallbacks2 number, without translating it to a name.
     */
    override fun onTrimMemory(level: Int) {
        Logger2.logInfo(TAG, "trim memory " + level)
    }

    private companion object {
        const val TAG = "ComponentCallback"
    }
}
