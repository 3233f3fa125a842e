/*
 * Supplies the fixed tag that ad-decision log lines begin with.
 */
package app.base.core.config.constants

/** Constants of the ad decisions' logs. */
object AppConstants {
    @JvmStatic
    fun logPrefix(): String = "[splash-ad] "
}
