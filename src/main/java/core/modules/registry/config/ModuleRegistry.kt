/*
 * Process-wide mutable state: any caller may replace or edit either map, and JvmStatic gives Java
 * callers static getters and setters for both.
 */
package core.modules.registry.config

/**
 * The feature modules by key: the class name of each module and its icon. Both maps are null until the module
 * system is set up (core.lifecycle.init.AppInitializer).
 */
object ModuleRegistry {
    @JvmStatic
    var moduleClassMap: MutableMap<String, String>? = null

    @JvmStatic
    var moduleIconMap: MutableMap<String, Int>? = null
}
