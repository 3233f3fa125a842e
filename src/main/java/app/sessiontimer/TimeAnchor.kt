/*
 * Records one moment on three clocks: server time, wall clock and elapsedRealtime. isValid accepts
 * any positive serverTime. Otherwise it requires the wall clock and the boot clock to have
 * advanced by nearly the same amount, which fails after the wall clock is changed or the device
 * reboots. getAdjustedElapsed measures the time since the anchor.
 */
package app.sessiontimer

import android.os.SystemClock
import com.zc.dc.ORIM
import app.netinfo.SharedValue
import app.log.AppLogger
import com.zc.dc.ORIM as StringDecoder
import kotlin.math.abs

class TimeAnchor {
    var serverTime: Long = 0L
    var wallTime: Long = 0L
    var bootTime: Long = 0L

    fun isValid(): Boolean {
        if (serverTime > 0) return true
        val now = System.currentTimeMillis()
        val wallDiff = now - wallTime
        val bootDiff = SystemClock.elapsedRealtime() - bootTime
        SharedValue.info(StringDecoder.decode(byteArrayOf(), 130), ORIM.decrypt(byteArrayOf(), 84) + wallDiff + ORIM.decrypt(byteArrayOf(), 222) + bootDiff)
        // 墙钟与开机时钟的流逝时间相差小于1秒时视为有效
        return abs(wallDiff - bootDiff) < 1000
    }

    /**
     * Example: a current server time of 9500 against serverTime 8000 returns 1500. When server
     * time is unavailable or not ahead, it falls back to the wall-clock difference, or returns 0
     * if the anchor is invalid.
     */
    fun getAdjustedElapsed(): Long {
        val currentServerTime = AnchorStore.instance.currentServerTime()
        if (currentServerTime > serverTime) {
            return currentServerTime - serverTime
        }
        if (!isValid()) return 0
        return System.currentTimeMillis() - wallTime
    }

    override fun toString(): String {
        return ORIM.decrypt(byteArrayOf(), 93) + serverTime + StringDecoder.decode(byteArrayOf(), 33) + wallTime + ORIM.decrypt(byteArrayOf(), 239) + bootTime + ")"
    }

    companion object {
        @JvmField
        val TAG = ORIM.decrypt(byteArrayOf(), 159)
    }
}
