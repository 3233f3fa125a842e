/*
 * Fetches a server's time from the Date header of an HTTP response and saves it together with the
 * device's wall clock and time since boot. sync connects to a randomly chosen entry of serverSync,
 * builds a TimeAnchor from the header value and both local clocks, and stores it through
 * AnchorPrefs. timeRecord reads the stored anchor back lazily and caches it in anchor. Any
 * exception makes sync return 0 and leaves the cached and stored anchor as they were.
 */
package app.sessiontimer

import android.os.SystemClock
import app.log.AppLogger
import app.netinfo.SharedValue
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlin.random.Random

class NetworkTimeSyncer {
    private val serverSync = arrayListOf<String>()

    private fun randomUrl(): String? {
        return serverSync.randomOrNull(Random)
    }

    private var anchor: TimeAnchor? = null

    // Loaded from storage on first access.
    val timeRecord: TimeAnchor?
        get() {
            if (anchor == null) {
                // If parsing yields null, anchor stays null and storage is read again on the next
                // access.
                anchor = AnchorPrefs.parseAnchor(StringDecoder.decode(byteArrayOf(), 83))
            }
            return anchor
        }

    private fun setTimeRecord(record: TimeAnchor?) {
        // A null record is ignored, so the previous anchor is kept.
        if (record == null) return
        anchor = record
        AnchorPrefs.storeAnchor(ORIM.decode(byteArrayOf(), 234), record)
    }

    @Throws(IOException::class)
    private fun setupConnection(): Long {
        val serverUrl = randomUrl()
        SharedValue.info(ORIM.decode(byteArrayOf(), 107),
                StringDecoder.decode(byteArrayOf(), 95) + serverUrl,
        )
        val url = URL(serverUrl)
        val urlConnection: URLConnection = url.openConnection()
        if (urlConnection is HttpURLConnection) urlConnection.requestMethod = StringDecoder.decode(byteArrayOf(), 247)
        // Both timeouts are 3000 ms, so an unreachable server ends in an exception that sync
        // catches.
        urlConnection.readTimeout = 3000
        urlConnection.connectTimeout = 3000
        urlConnection.connect()
        // This is milliseconds since the epoch, or 0 when the response has no Date header.
        return urlConnection.date
    }

    suspend fun sync(): Long {
        var ntcTime: Long
        try {
            ntcTime = setupConnection()
            val record = TimeAnchor()
            record.serverTime = ntcTime
            record.wallTime = System.currentTimeMillis()
            // elapsedRealtime does not change when the wall clock is set, so it can measure the
            // time since this sync.
            record.bootTime = SystemClock.elapsedRealtime()
            setTimeRecord(record)
        } catch (e: Exception) {
            e.printStackTrace()
            ntcTime = 0
        }
        return ntcTime
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 202)
    }
}
