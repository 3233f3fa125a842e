/*
 * A process-wide boolean, volatile so a change made on one thread is seen by readers on others.
 */
package app.feature.config.flags

/** Switch of the live-wallpaper feature (on unless turned off). */
object FeatureGate {
    @Volatile
    private var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }
}
