/*
 * Stores arbitrary key-value pairs in one shared map, guarded by a read-write lock, and hands each
 * value out only once. Every put pushes back a single delayed clear task on a handler thread's
 * looper. The whole map is therefore emptied TIMEOUT_MS after the latest put, rather than per
 * entry.
 */
package app.cache.memory2

import android.os.Handler
import app.network.ThreadProvider
import java.util.concurrent.locks.ReentrantReadWriteLock

class ExpiringCache private constructor() {
    private val map = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()
    private val handler: Handler
    private val clearTask: ClearTask

    init {
        val thread = ThreadProvider.handlerThread()
        this.handler = Handler(thread.looper)
        this.clearTask = ClearTask()
    }

    /**
     * Runs on the handler's looper thread and takes the write lock, so a clear never overlaps a
     * get, put or remove.
     */
    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()

            try {
                map.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    // Clears the whole cache TIMEOUT_MS after the most recent put
    private fun scheduleExpiry() {
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, TIMEOUT_MS)
    }

    // Entries are handed out once: a found value is removed from the cache
    operator fun get(key: Any): Any? {
        var value: Any? = null
        lock.readLock().lock()

        try {
            value = map.get(key)
        } finally {
            lock.readLock().unlock()
            // The read lock is released before remove takes the write lock, because
            // ReentrantReadWriteLock cannot upgrade a held read lock to a write lock. Another
            // thread can act on the key in between.
            if (value != null) {
                remove(key)
            }
        }

        return value
    }

    fun remove(key: Any) {
        lock.writeLock().lock()

        try {
            map.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun put(key: Any, value: Any) {
        // Rescheduling happens before the insert, so puts at 0 ms and at 5000 ms are both cleared
        // together at 13000 ms.
        scheduleExpiry()
        lock.writeLock().lock()

        try {
            map.put(key, value)
        } finally {
            lock.writeLock().unlock()
        }
    }

    companion object {
        private var instance: ExpiringCache? = null
        const val TIMEOUT_MS = 8000L

        @JvmStatic
        fun get(): ExpiringCache {
            if (instance == null) {
                instance = ExpiringCache()
            }

            return instance!!
        }
    }
}
