package app.ui.list

import app.databinding.layouts.AppSdk
import app.network.ExpiringValue
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Date helpers; caches for three hours whether the stored timestamp is from today.
 */
object TimeHelper {
    private val dayCache = ExpiringValue<Boolean>(TimeUnit.HOURS.toMillis(3))

    /**
     * Returns the number of calendar days between two epoch-millisecond timestamps,
     * or 365 when they fall in different years.
     */
    fun daysBetween(epochA: Long, epochB: Long): Int {
        val calA = Calendar.getInstance()
        val calB = Calendar.getInstance()
        calA.timeInMillis = epochA
        calB.timeInMillis = epochB

        val dayOfYearA = calA.get(Calendar.DAY_OF_YEAR)
        val dayOfYearB = calB.get(Calendar.DAY_OF_YEAR)
        val yearA = calA.get(Calendar.YEAR)
        val yearB = calB.get(Calendar.YEAR)

        if (yearA != yearB) return 365
        return if (dayOfYearA != dayOfYearB) abs(dayOfYearB - dayOfYearA) else 0
    }

    /**
     * Rolls an integer percentage and returns true if the random value falls within [percentage].
     */
    fun chance(percentage: Int): Boolean {
        val roll = (Math.random() * 100).toInt()
        return roll < percentage
    }

    /**
     * Returns true if less than one calendar day has passed since the stored timestamp.
     */
    fun isNewToday(): Boolean {
        if (dayCache.get() == null) {
            val storedTimestamp: Long = AppSdk.getStoreSingle().blockingGet()
            val diff = daysSince(storedTimestamp, System.currentTimeMillis())
            val isNew = diff < 1
            dayCache.set(isNew)
            return isNew
        }
        return dayCache.get()!!
    }

    /**
     * Returns calendar days elapsed since [timestamp] relative to [now] and logs them.
     * Returns 0 if [timestamp] is below 1000 or not before [now].
     */
    fun daysSince(timestamp: Long, now: Long): Int {
        if (timestamp < 1000L) return 0
        if (now <= timestamp) return 0
        val days = daysBetween(timestamp, now)
        Logger2.logTrace("${StringDecoder.decode(byteArrayOf(), 250)}$days")
        return if (days > 0) days else 0
    }
}
