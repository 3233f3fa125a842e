/*
 * Compile-time default texts for the resident notification, copied into every place that uses
 * them.
 */
package app.config.res.values

/** Defaults of the values the build's meta-data may set. */
object ConfigKeys {
    /** Title (tagA) and text (tagB) of the resident notification. */
    object Notification {
        const val tagA = "Weather"
        const val tagB = "Today's weather"
    }
}
