/*
 * Global switches for the network layer, written only by setup and enable because the setters are
 * private. setup sets logging and caching; enable sets retry alone.
 */
package app.common.network.api

import android.content.Context

/** Options of the network API layer, set once at start-up: request logging, response caching, retry on failure. */
object ApiResult {
    /**
     * Volatile makes a flag written on one thread visible to readers on others.
     */
    @Volatile
    var loggingEnabled = false
        private set
    @Volatile
    var cacheEnabled = false
        private set
    @Volatile
    var retryEnabled = false
        private set

    @JvmStatic
    fun setup(context: Context, logging: Boolean, cache: Boolean) {
        loggingEnabled = logging
        cacheEnabled = cache
    }

    @JvmStatic
    fun enable(context: Context, retry: Boolean) {
        retryEnabled = retry
    }
}
