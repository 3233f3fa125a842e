/*
 * Holds one flag in memory, reset to false on each process start. Volatile makes a set on one
 * thread visible to reads on other threads.
 */
package app.data.config.server

/** Switches the server config sets for this install (off until it says otherwise). */
object ServerConfig {
    @Volatile
    private var channelLoggingEnabled = false

    /** Whether the server asked for the channel to be logged. */
    @JvmStatic
    fun getChannelLoggingEnabled(): Boolean = channelLoggingEnabled

    @JvmStatic
    fun setChannelLoggingEnabled(enabled: Boolean) {
        channelLoggingEnabled = enabled
    }
}
