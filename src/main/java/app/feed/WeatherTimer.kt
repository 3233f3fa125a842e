/*
 * Schedules a self-reposting Runnable on the main looper. setCallback stores the callback, cancels
 * any pending tick and starts a fresh 30-minute countdown. After that, each tick invokes the
 * current callback and queues the next tick.
 */
package app.feed

import android.os.Handler
import android.os.Looper

/** Refreshes the feed: calls its callback every [INTERVAL_MILLIS] on the main thread. */
class WeatherTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var callback: (() -> Unit)? = null
    private val tick = object : Runnable {
        override fun run() {
            callback?.invoke()
            handler.postDelayed(this, INTERVAL_MILLIS)
        }
    }

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, INTERVAL_MILLIS)
    }

    companion object {
        const val INTERVAL_MILLIS = 30 * 60 * 1000L
    }
}
