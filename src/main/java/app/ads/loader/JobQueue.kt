/*
 * Keeps at most one reload job per key in a concurrent map. Schedule takes the job out, so each
 * job runs at most once, and reloads its credential's slot through AdManager unless the job's
 * pending check returns true.
 */
package app.ads.loader

import ad.manager.AdManager
import app.net.session.RequestSlot
import java.util.concurrent.ConcurrentHashMap

/**
 * Reloads of used ads: a closed ad of a cached slot leaves a job here under its key; when that ad's slot is used
 * ([schedule]) the job loads the slot again, unless its pending check says the old ad is still valid.
 */
class JobQueue private constructor() {
    private val jobs = ConcurrentHashMap<Int, RequestSlot>()

    // Slots whose name ends with one of the cache paths of the config are reloaded.
    fun endsWithSuffix(slot: String): Boolean = SdkConfig.getInstance().paths.any { slot.endsWith(it) }

    fun enqueue(job: RequestSlot) {
        // A second job under the same key replaces the first.
        jobs[job.key] = job
    }

    fun schedule(key: Int) {
        val job = jobs.remove(key) ?: return
        // A null pending check counts as not valid, so the slot is reloaded.
        if (job.pending?.apply() == true) return
        AdManager.getInstance().loadSlot(job.credential.value, 0, 0, null)
    }

    fun pendingCount(): Int = jobs.size

    companion object {
        private val holder by lazy { JobQueue() }

        @JvmStatic
        fun getInstance(): JobQueue = holder
    }
}
