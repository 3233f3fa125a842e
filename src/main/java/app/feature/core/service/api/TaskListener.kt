/*
 * A single-method fun interface, so Kotlin callers can pass a lambda that takes the new time.
 */
package app.feature.core.service.api

/** Told when the session's expiry time (seconds of local elapsed time) changes. */
fun interface TaskListener {
    fun onExpiryChanged(time: Long)
}
