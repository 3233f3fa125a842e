/*
 * Returns the same BooleanValue on every call, so all callers share one holder that starts at
 * false.
 */
package app.databinding.layouts

import app.session.BooleanValue

/** Whether the SDK starts with its own store (setupWithStore) rather than the plain init; off unless set. */
object ThrottleTracker {
    private val state = BooleanValue(false)

    @JvmStatic
    fun loadState(): BooleanValue = state
}
