/*
 * Declares the contract only: a suspending expiry fetch, listener registration, and progress
 * reported as done out of total.
 */
package app.feature.core.service.api

/** The session service that limits how long the app may be used (none is connected in this build). */
interface SessionTokens {
    suspend fun fetchExpiry(): Long
    fun addListener(listener: TaskListener)
    fun report(done: Int, total: Int)
}
