/*
 * Sends analytics events through EventReporter, either as a bare name or as an event with an
 * ArrayMap of string properties. The three two-argument reporters first pass their event name to
 * consumeQuota. consumeQuota reads today's count from DailyCounter and logs it. Below LIMIT, it
 * stores the count plus one and lets the event through; otherwise the event is dropped. All other
 * reporters send every time they are called.
 */
package app.dailyquota

import android.content.Context
import androidx.collection.ArrayMap
import app.databinding.layouts.EventReporter
import app.global.ApplicationHolder
import app.log.AppLogger
import app.signature.EventCategory
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

object EventTracker {

    val tag = ORIM.decode(byteArrayOf(), 228)

    private val context: Context get() = ApplicationHolder.getApplication()

    fun reportStartup() {
        val properties = ArrayMap<String, String>()
        properties[ORIM.decode(byteArrayOf(), 140)] = StringDecoder.decode(byteArrayOf(), 158)
        EventReporter.trackEvent(StringDecoder.decode(byteArrayOf(), 212), properties)
    }

    /**
     * The quota is spent before the event is sent, so the count is recorded even if trackEvent
     * later throws.
     */
    fun reportLimitedEvent(key: String, value: String) {
        val event = ORIM.decode(byteArrayOf(), 24)
        if (!consumeQuota(event)) return
        val properties = ArrayMap<String, String>()
        properties[StringDecoder.decode(byteArrayOf(), 139)] = key
        properties[ORIM.decode(byteArrayOf(), 165)] = value
        EventReporter.trackEvent(event, properties)
    }

    /**
     * This uses the same quota check under its own event name, so its daily count is independent
     * of reportLimitedEvent's.
     */
    fun reportEventPair(title: String, subtitle: String) {
        val event = StringDecoder.decode(byteArrayOf(), 115)
        if (!consumeQuota(event)) return
        val properties = ArrayMap<String, String>()
        properties[StringDecoder.decode(byteArrayOf(), 64)] = title
        properties[ORIM.decode(byteArrayOf(), 125)] = subtitle
        EventReporter.trackEvent(event, properties)
    }

    // Lets an event through at most DailyCounter.LIMIT times a day.
    fun consumeQuota(event: String): Boolean {
        // The event name is itself the DailyCounter tag, so each limited event keeps its own daily
        // count.
        val count = DailyCounter.getCount(event)
        EventCategory.EVENTS.info(StringDecoder.decode(byteArrayOf(), 228),
             StringDecoder.decode(byteArrayOf(), 112) + event + StringDecoder.decode(byteArrayOf(), 85) + count
        )
        // With LIMIT 10, a stored count of 9 for today saves 10 and returns true. The next call
        // reads 10 and returns false until the formatted date changes.
        if (DailyCounter.isBelowLimit(count)) {
            DailyCounter.saveCount(event, count + 1)
            return true
        }
        return false
    }

    fun reportSplashShown() {
        // Name-only reporters pass no properties and never touch the daily quota.
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 218))
    }

    fun reportPayEntry() {
        val properties = ArrayMap<String, String>()
        properties[ORIM.decode(byteArrayOf(), 59)] = StringDecoder.decode(byteArrayOf(), 252)
        EventReporter.trackEvent(ORIM.decode(byteArrayOf(), 126), properties)
    }

    fun reportShareClick() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 153))
    }

    fun reportCancelClick() {
        EventReporter.trackName(StringDecoder.decode(byteArrayOf(), 110))
    }

    fun reportHomeOpen() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 236))
    }

    fun reportSettingsOpen() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 220))
    }

    fun reportWithValue(value: String) {
        val properties = ArrayMap<String, String>()
        properties[ORIM.decode(byteArrayOf(), 128)] = value
        EventReporter.trackEvent(StringDecoder.decode(byteArrayOf(), 8), properties)
        properties.clear()
    }

    fun reportBannerClick() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 187))
    }

    fun reportExitDialog() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 194))
    }

    fun reportRateShow() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 91))
    }

    /**
     * This reporter is also quota-limited. It returns silently once the day's count for its event
     * has reached DailyCounter.LIMIT.
     */
    fun reportAttribute(key: String, value: String) {
        val event = ORIM.decode(byteArrayOf(), 251)
        if (!consumeQuota(event)) return
        val properties = ArrayMap<String, String>()
        properties[ORIM.decode(byteArrayOf(), 201)] = key
        properties[StringDecoder.decode(byteArrayOf(), 189)] = value
        EventReporter.trackEvent(event, properties)
    }

    fun reportLoginStart() {
        EventReporter.trackName(StringDecoder.decode(byteArrayOf(), 126))
    }

    fun reportLoginSuccess() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 71))
    }

    fun reportDownload() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 170))
    }

    fun reportFeedback() {
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 221))
    }

    /**
     * It sends a fixed property value on every call, carries no caller data and is not
     * quota-limited.
     */
    fun reportNetworkError() {
        val properties = ArrayMap<String, String>()
        properties[ORIM.decode(byteArrayOf(), 107)] = ORIM.decode(byteArrayOf(), 135)
        EventReporter.trackEvent(StringDecoder.decode(byteArrayOf(), 13), properties)
    }
}
