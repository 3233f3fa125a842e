/*
 * Fans out every configuration and memory callback the application delivers to a list of
 * registered callbacks. There is one shared instance. Nothing arrives until ComponentInstaller
 * registers it with the application.
 */
package app.core.init.tasks.registry

import android.content.ComponentCallbacks2
import android.content.res.Configuration

/**
 * The component callbacks that the start-up modules register; once installed on the application
 * (ComponentInstaller) it hands each configuration change and memory event on to every one of them.
 */
class StartupRegistry private constructor() : ComponentCallbacks2 {
    /**
     * Copy-on-write lets each forEach walk a snapshot, so a register call during dispatch does not
     * disturb the walk.
     */
    private val callbacks = java.util.concurrent.CopyOnWriteArrayList<ComponentCallbacks2>()

    fun register(callback: ComponentCallbacks2) {
        // Registering the same callback twice does nothing, so no callback is called twice for one
        // event.
        callbacks.addIfAbsent(callback)
    }

    override fun onConfigurationChanged(newConfig: Configuration) = callbacks.forEach { it.onConfigurationChanged(newConfig) }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() = callbacks.forEach { it.onLowMemory() }

    override fun onTrimMemory(level: Int) = callbacks.forEach { it.onTrimMemory(level) }

    companion object {
        /**
         * Created eagerly when the companion loads; getInstance always returns this one object.
         */
        private val instance = StartupRegistry()

        @JvmStatic
        fun getInstance(): StartupRegistry = instance
    }
}
