/*
 * One priority constant, Int.MAX_VALUE, read through priority() by the ad-binding module
 * callbacks.
 */
package app.ad.binding.core.plugin

/** Start-up priorities of the ad-binding module callbacks (higher runs first). */
enum class Priority(private val value: Int) {
    MAX_RETRY_COUNT(Int.MAX_VALUE);

    fun priority(): Int = value
}
