/*
 * Empty or whitespace-only aliases give null; for example, " " gives null and "temp" gives "temp".
 */
package app.config.model

/** Gives the JSON name a field alias stands for: the alias itself, or null for a blank alias (the field keeps its name). */
object NameResolver {
    @JvmStatic
    fun resolve(alias: String): String? = alias.takeIf { it.isNotBlank() }
}
