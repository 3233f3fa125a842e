package ad.dispatch

import ad.model.AdSource
import ad.model.AdTask
import android.os.Handler
import android.os.Looper
import app.ads.banner2.ActionType
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the slots' ad loads: one [AdController] per slot queues and loads them; a task that is still waiting when its
 * timeout ends is told [ActionType.TIMED_OUT].
 */
class AdDispatcher private constructor() {
    private val controllers = ConcurrentHashMap<String, AdController>()
    private val timeouts = ConcurrentHashMap<AdSource, Runnable>()
    private val handler = Handler(Looper.getMainLooper())

    fun controllerFor(slot: String): AdController = controllers.getOrPut(slot) { AdController(slot) }

    fun submit(task: AdTask) {
        watch(task)
        controllerFor(task.adData.name).addAd(task)
    }

    // An urgent task is loaded at once, ahead of the queue.
    fun submitUrgent(task: AdTask) {
        watch(task)
        controllerFor(task.adData.name).retireAd(task)
    }

    fun cancel(task: AdSource) {
        timeouts.remove(task)?.let { handler.removeCallbacks(it) }
        controllerFor(task.adData.name).removeAd(task)
    }

    private fun watch(task: AdTask) {
        if (task.timeout <= 0) return
        val timeout = Runnable {
            timeouts.remove(task)
            task.dispatch(ActionType.TIMED_OUT)
        }
        timeouts[task] = timeout
        handler.postDelayed(timeout, task.timeout)
    }

    companion object {
        @JvmField
        val instance = AdDispatcher()

        @JvmStatic
        fun getInstance(): AdDispatcher = instance
    }
}
