/*
 * Names for the daily reset background worker. They are returned by functions, so callers share
 * one log tag, one work name and one counter key.
 */
package app.common.core.config.values

/** Names used by the background workers. */
object AppConstants {
    object StringConstants {
        /** Log tag of the daily reset worker. */
        fun workerTag(): String = "DailyResetWorker"

        /** Unique work name of the daily reset, also the key of the counter it advances. */
        fun workerKey(): String = "daily_reset"
    }
}
