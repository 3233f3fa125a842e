/*
 * A task that ReflectiveWorker builds by reflection, so implementations need a no-argument
 * constructor; its retry count and per-attempt delay drive the rescheduling.
 */
package app.sync.retry

/** A background task run by [ReflectiveWorker]: [awaitReady] does the work and tells whether it succeeded. */
interface TaskListener {
    fun getTag(): String
    fun isEnabled(): Boolean
    fun getRetryCount(retryable: Boolean): Int
    fun getDelayMillis(attempt: Int): Long
    suspend fun awaitReady(): Boolean
    fun onStateChanged(enabled: Boolean)
}
