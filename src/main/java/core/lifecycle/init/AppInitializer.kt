/*
 * Only null maps are replaced, so a second call keeps every entry already registered.
 * LinkedHashMap iterates in insertion order.
 */
package core.lifecycle.init

import android.app.Application
import core.modules.registry.config.ModuleRegistry

/** Sets the module system up: the module registry's maps are made on the first call. */
object AppInitializer {
    @JvmStatic
    fun initialize(application: Application) {
        if (ModuleRegistry.moduleClassMap == null) ModuleRegistry.moduleClassMap = LinkedHashMap()
        if (ModuleRegistry.moduleIconMap == null) ModuleRegistry.moduleIconMap = LinkedHashMap()
    }
}
