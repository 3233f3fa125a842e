/*
 * Reads and writes two longs in one private preferences file. The file is fetched from the
 * application on every access, so nothing is cached here.
 */
package app.ads.prefs

import android.content.SharedPreferences
import app.global.ApplicationHolder

/** The splash wait's stored values: the configured wait and when a splash last ended. */
class SplashPrefs private constructor() {
    private val prefs: SharedPreferences
        get() = ApplicationHolder.getApplication().getSharedPreferences(NAME, 0)

    /**
     * Gives 0 when no wait was ever stored.
     */
    fun getSplashDelay(): Long = prefs.getLong(KEY_DELAY, 0L)

    /**
     * apply writes in the background and reports no failure.
     */
    fun setLastSplashTime(time: Long) = prefs.edit().putLong(KEY_LAST, time).apply()

    companion object {
        private const val NAME = "splash_prefs"
        private const val KEY_DELAY = "splash_delay"
        private const val KEY_LAST = "last_splash_time"
        private val holder by lazy { SplashPrefs() }

        @JvmStatic
        fun getInstance(): SplashPrefs = holder
    }
}
