/*
 * The marker is on when either of two sources says so: an in-memory override that lasts until the
 * process ends, or a flag in the cache_marker preferences that persists. The preferences are
 * reachable only after setContextProvider.
 */
package app.databinding.layouts

import android.content.Context

/**
 * The debug marker: on when the start-up config asks for it ([setOverrideEnabled]) or when it was set from the
 * hidden debug page ([createMarker]), which keeps it in the app's preferences across starts.
 */
object CacheMarker {
    private const val PREFS = "cache_marker"
    private const val KEY_ACTIVE = "active"

    /**
     * Until this is set, prefs gives null. isActive then reflects only the override, and
     * createMarker writes nothing.
     */
    private var contextProvider: (() -> Context)? = null
    /**
     * Lives only in memory, so each process starts with it off.
     */
    private var overrideEnabled = false

    @JvmStatic
    fun setContextProvider(provider: () -> Context) {
        contextProvider = provider
    }

    @JvmStatic
    fun setOverrideEnabled(enabled: Boolean) {
        overrideEnabled = enabled
    }

    @JvmStatic
    fun isActive(): Boolean = overrideEnabled || prefs()?.getBoolean(KEY_ACTIVE, false) == true

    @JvmStatic
    fun createMarker(active: Boolean) {
        // apply writes in the background, but the in-memory preferences show the new value at
        // once, so the next isActive sees it.
        prefs()?.edit()?.putBoolean(KEY_ACTIVE, active)?.apply()
    }

    /**
     * The provider is invoked on every read, so it can return a different context each time.
     */
    private fun prefs() = contextProvider?.invoke()?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
