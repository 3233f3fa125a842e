/*
 * Schedules one-shot delayed actions on the main thread, tied to a lifecycle. Each Countdown posts
 * its action as soon as it is created and observes the owner, removing the pending action on
 * destroy. Calling cancel first drops the action; after the action has run, cancel only detaches
 * the observer.
 */
package app.cache.memory2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Runs an action once after a delay on the main thread, unless cancelled first or its [owner] is destroyed. */
class EventRecorder(private val owner: LifecycleOwner) {

    fun schedule(delayMillis: Long, action: () -> Unit): Countdown = Countdown(owner, delayMillis, action)

    class Countdown internal constructor(owner: LifecycleOwner, delayMillis: Long, action: () -> Unit) {
        private val handler = Handler(Looper.getMainLooper())
        private val task = Runnable(action)
        private val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) cancel() }
        private val lifecycle = owner.lifecycle

        init {
            // Lifecycle observers must be added on the main thread, so a Countdown should be
            // created there.
            lifecycle.addObserver(observer)
            handler.postDelayed(task, delayMillis)
        }

        fun cancel() {
            handler.removeCallbacks(task)
            lifecycle.removeObserver(observer)
        }
    }
}
