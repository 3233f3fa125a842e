/*
 * Mirrors the cache's stopped state in a volatile flag, so intercept can answer without touching
 * AdCacheManager. resume and stop update the flag and then forward the call to the manager.
 */
package app.sdk.core.feature.cache

import app.ads.loader.AdCacheManager
import app.ads.loader.BridgeApi

/** The ad cache seen from the app's screens: the splash resumes it, the loading page stops it. */
object CacheFacade {
    @Volatile
    private var stopped = false

    // The cache's engine once something has created it, else null.
    fun getDelegate(): BridgeApi? = AdCacheManager.get().peekValue()

    fun resume() {
        // The flag changes before the manager is told, so intercept already reports the new state
        // while onResume runs.
        stopped = false
        AdCacheManager.get().onResume()
    }

    fun stop() {
        stopped = true
        AdCacheManager.get().onStop()
    }

    // True while the cache is stopped: cached work waits for the next resume.
    fun intercept(): Boolean = stopped
}
