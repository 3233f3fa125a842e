/*
 * init scans the manifest meta-data into a map from interface name to implementation class names.
 * getAll and get look names up there and return cached instances, created by reflection on first
 * request. Calls made before init throw IllegalStateException. Only instance creation is
 * synchronized; init replaces the whole table in a plain field.
 */
package app.service.locator

import android.content.Context
import android.content.pm.PackageManager

/**
 * Finds the implementations of an interface (the DRouter @Service table of the tree). The table is the application's
 * manifest meta-data: each entry names an implementation class (android:name) and the interface it serves
 * (android:value). Each implementation is made once and kept. [init] (the start-up chain calls it first) reads the table.
 */
object ServiceLocator {
    private var table: Map<String, List<String>>? = null
    private val instances = HashMap<String, Any>()

    /** Reads the table from the manifest (again on each call). */
    @JvmStatic
    fun init(context: Context) {
        val metaData = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package gives null meta-data, which leaves the table empty instead of
            // failing.
            null
        }
        val found = HashMap<String, MutableList<String>>()
        metaData?.keySet()?.forEach { name ->
            val function = metaData.get(name) as? String ?: return@forEach
            // For example, entries a.Impl1 and a.Impl2 that both have the value a.Api give a.Api
            // -> [a.Impl1, a.Impl2], in the bundle's key-set order.
            found.getOrPut(function) { ArrayList() }.add(name)
        }
        table = found
    }

    /** Every implementation of [type] named in the table, in table order. */
    @JvmStatic
    fun <T> getAll(type: Class<T>): List<T> {
        val names = checkNotNull(table) { "ServiceLocator.init was not called" }[type.name] ?: return emptyList()
        // type.cast throws ClassCastException when a listed class does not implement the requested
        // type.
        return names.map { type.cast(instance(it)) }
    }

    /** The first implementation of [type], or null when the table names none. */
    @JvmStatic
    fun <T> get(type: Class<T>): T? = getAll(type).firstOrNull()

    @Synchronized
    private fun instance(name: String): Any = instances.getOrPut(name) {
        try {
            Class.forName(name).getDeclaredConstructor().newInstance()
        } catch (e: ReflectiveOperationException) {
            // A missing class or a missing no-argument constructor ends here. Nothing is cached,
            // so a later lookup tries again.
            throw IllegalStateException("Service $name cannot be made", e)
        }
    }
}
