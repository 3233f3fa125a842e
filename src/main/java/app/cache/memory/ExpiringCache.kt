/*
 * Holds short-lived values in memory, each readable once. A single shared instance guards a
 * HashMap with a read-write lock. put stores a value and restarts a timer on a background handler
 * thread, get returns a hit and deletes it, and ClearTask empties the map when the timer fires.
 */
package app.cache.memory

import android.os.Handler
import android.os.HandlerThread
import com.zc.dc.ORIM
import java.util.HashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

class ExpiringCache private constructor() {
    private val entries = HashMap<Any, Any>(16)
    private val lock = ReentrantReadWriteLock()
    private val handlerThread: HandlerThread by lazy {
        HandlerThread(ORIM.decrypt(byteArrayOf(), 0xF3)).apply { start() }
    }
    /**
     * Reading the looper here creates and starts the lazy handlerThread as soon as the cache is
     * built.
     */
    private val handler = Handler(handlerThread.looper)
    private val clearTask = ClearTask()

    // Entries are handed out only once: a hit is removed from the cache.
    fun get(key: Any): Any? {
        lock.readLock().lock()
        val entry = try {
            entries[key]
        } finally {
            lock.readLock().unlock()
        }
        // The read lock is released before remove takes the write lock, because
        // ReentrantReadWriteLock cannot upgrade a held read lock.
        if (entry != null) remove(key)
        return entry
    }

    // Clears the whole cache 8 seconds after the last write.
    fun scheduleClear() {
        handler.removeCallbacks(clearTask)
        handler.postDelayed(clearTask, 8000L)
    }

    fun remove(key: Any) {
        lock.writeLock().lock()
        try {
            entries.remove(key)
        } finally {
            lock.writeLock().unlock()
        }
    }

    fun put(key: Any, value: Any) {
        // Puts at 0 s and 5 s move the clear to 13 s.
        scheduleClear()
        lock.writeLock().lock()
        try {
            entries[key] = value
        } finally {
            lock.writeLock().unlock()
        }
    }

    inner class ClearTask : Runnable {
        override fun run() {
            lock.writeLock().lock()
            try {
                entries.clear()
            } finally {
                lock.writeLock().unlock()
            }
        }
    }

    companion object {
        private var instance: ExpiringCache? = null

        @JvmStatic
        fun getInstance(): ExpiringCache {
            if (instance == null) instance = ExpiringCache()
            return instance!!
        }
    }
}
