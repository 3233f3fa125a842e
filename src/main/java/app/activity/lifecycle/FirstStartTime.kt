/*
 * A singleton holding one TimestampStore that reads and writes the first-start time in preferences
 * under a fixed key. getSavedTime returns 0 while nothing is saved. setSavedTime always
 * overwrites, so writing only once is up to the callers.
 */
package app.activity.lifecycle

import app.prefs.PreferenceFacade

/** Keeps the time of the app's first start (set once by the start-up chain). */
object FirstStartTime {
    private val timestampStore = TimestampStore()

    fun getTimestampStore(): TimestampStore = timestampStore

    class TimestampStore {
        fun getSavedTime(): Long = PreferenceFacade.getLong(KEY_FIRST_START, 0L)

        fun setSavedTime(time: Long) {
            PreferenceFacade.putLong(KEY_FIRST_START, time)
        }
    }

    private const val KEY_FIRST_START = "first_start_time"
}
