/*
 * Singleton that keeps two TimeAnchors, a server anchor and a local anchor, each cached in a field
 * and backed by AnchorPrefs under its own key. The getters reload from preferences whenever the
 * cached anchor is null or invalid, and a persisted but invalid anchor is replaced by a fresh one.
 * initialize makes sure a local anchor exists and starts a sync. After NetworkTimeSyncer returns a
 * positive time, fetchServerTime fills in serverTime on anchors that still have none.
 * currentServerTime projects the syncer's timeRecord forward with elapsedRealtime.
 */
package app.sessiontimer

import android.os.SystemClock
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder
import app.sync.timing.worker.TimeSyncWorker

// 管理服务端时间, 本地计时等一系列时序锚点
class AnchorStore private constructor() {
    /**
     * Lazy, so NetworkTimeSyncer is only built on the first currentServerTime or fetchServerTime
     * call.
     */
    private val clockSourceLazy = lazy { NetworkTimeSyncer() }
    private val clockSource: NetworkTimeSyncer by clockSourceLazy

    private var serverAnchor: TimeAnchor? = null
    private var localAnchor: TimeAnchor? = null

    /**
     * Creates and persists a local anchor only if neither the cache nor preferences hold one, then
     * starts a sync with zero delay. Always returns true.
     */
    fun initialize(): Boolean {
        if (getLocalAnchor() == null) {
            val anchor = createAnchor()
            setLocalAnchor(anchor)
        }
        TimeSyncWorker.randomSyncAfterDelay(0L)
        return true
    }

    fun getServerAnchor(): TimeAnchor? {
        // "!= true" sends both a null cache and an invalid cached anchor down the reload path.
        if (serverAnchor?.isValid() != true) {
            val persisted = AnchorPrefs.parseAnchor(ORIM.decrypt(byteArrayOf(), 85))
            var next = persisted
            // If nothing is persisted, next stays null and the cache stays null, so the next call
            // reads preferences again.
            if (persisted != null && !persisted.isValid()) {
                next = createAnchor()
                AnchorPrefs.storeAnchor(StringDecoder.decode(byteArrayOf(), 225), next)
            }
            serverAnchor = next
        }
        return serverAnchor
    }

    fun getServerElapsed(): Long {
        val anchor = getServerAnchor() ?: return 0L
        return anchor.getAdjustedElapsed()
    }

    suspend fun fetchServerTime(): Long {
        val time = clockSource.sync()
        if (time > 0) {
            // Each anchor is backfilled only while its serverTime is not positive, so an anchor is
            // fixed at most once.
            val serverRef = getServerAnchor()
            if (serverRef != null) {
                if (serverRef.serverTime <= 0) {
                    // Moves the synced time back to the anchor's boot moment. For example, with
                    // time 10000, elapsedRealtime 5000 and bootTime 3000, serverTime becomes 10000
                    // - 2000 = 8000.
                    serverRef.serverTime = time - (SystemClock.elapsedRealtime() - serverRef.bootTime)
                    AnchorPrefs.storeAnchor(StringDecoder.decode(byteArrayOf(), 189), serverRef)
                }
            }
            val localRef = getLocalAnchor()
            if (localRef != null) {
                if (localRef.serverTime <= 0) {
                    localRef.serverTime = time - (SystemClock.elapsedRealtime() - localRef.bootTime)
                    AnchorPrefs.storeAnchor(StringDecoder.decode(byteArrayOf(), 82), localRef)
                }
            }
        }
        return time
    }

    fun ensureServerAnchor() {
        if (getServerAnchor() == null) {
            val anchor = createAnchor()
            setServerAnchor(anchor)
        }
    }

    /**
     * Example: a record with serverTime 9000 and bootTime 2000, read at elapsedRealtime 2500,
     * gives 9500. Without a valid record it returns 0.
     */
    fun currentServerTime(): Long {
        val record = clockSource.timeRecord
        if (record != null && record.isValid()) {
            return SystemClock.elapsedRealtime() + record.serverTime - record.bootTime
        }
        return 0L
    }

    fun createAnchor(): TimeAnchor {
        val anchor = TimeAnchor()
        // This may be 0 before any sync, which makes the anchor's validity depend on the clock
        // comparison in isValid.
        anchor.serverTime = currentServerTime()
        anchor.wallTime = System.currentTimeMillis()
        anchor.bootTime = SystemClock.elapsedRealtime()
        return anchor
    }

    fun getLocalAnchor(): TimeAnchor? {
        if (localAnchor?.isValid() != true) {
            val persisted = AnchorPrefs.parseAnchor(StringDecoder.decode(byteArrayOf(), 226))
            var next = persisted
            if (persisted != null && !persisted.isValid()) {
                next = createAnchor()
                AnchorPrefs.storeAnchor(ORIM.decrypt(byteArrayOf(), 27), next)
            }
            localAnchor = next
        }
        return localAnchor
    }

    fun getLocalElapsed(): Long {
        val anchor = getLocalAnchor() ?: return 0L
        return anchor.getAdjustedElapsed()
    }

    /**
     * Never replaces an anchor that is already cached; it only fills an empty slot and persists
     * it.
     */
    private fun setServerAnchor(anchor: TimeAnchor?) {
        if (anchor == null) return
        if (serverAnchor != null) return
        serverAnchor = anchor
        AnchorPrefs.storeAnchor(StringDecoder.decode(byteArrayOf(), 209), anchor)
    }

    private fun setLocalAnchor(anchor: TimeAnchor?) {
        if (anchor == null) return
        if (localAnchor != null) return
        localAnchor = anchor
        AnchorPrefs.storeAnchor(StringDecoder.decode(byteArrayOf(), 250), anchor)
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls share one instance.
         */
        private val instanceLazy = lazy { AnchorStore() }

        @JvmStatic
        val instance: AnchorStore
            get() = instanceLazy.value

        @JvmField
        val TAG = StringDecoder.decode(byteArrayOf(), 124)
    }
}
