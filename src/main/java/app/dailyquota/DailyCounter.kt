/*
 * Keeps a per-tag count that lapses each day, stored through PreferenceFacade as the formatted
 * current date, an underscore and the count. getCount returns 0 for a missing, malformed or
 * earlier-day entry, so a new day starts from zero without any clearing. canUse and isBelowLimit
 * compare the count against LIMIT.
 */
package app.dailyquota

import app.prefs.PreferenceFacade
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

object DailyCounter {

    const val LIMIT = 10

    val tag = StringDecoder.decode(byteArrayOf(), 37)

    private fun todayDate(): String {
        return SimpleDateFormat(ORIM.decode(byteArrayOf(), 70), Locale.getDefault())
            .format(Date())
    }

    private fun keyFor(tag: String): String {
        return StringDecoder.decode(byteArrayOf(), 64) + tag
    }

    fun canUse(tag: String): Boolean {
        return isBelowLimit(getCount(tag))
    }

    fun saveCount(tag: String, count: Int): Boolean {
        val key = keyFor(tag)
        // If the formatted date held an underscore, getCount would split the value into more than
        // two parts and read 0.
        val value = "${todayDate()}_$count"
        PreferenceFacade.putString(key, value)
        return true
    }

    fun getCount(tag: String): Int {
        val key = keyFor(tag)
        val stored = PreferenceFacade.getString(key, "")
        if (stored.isEmpty()) return 0

        // Stored as "<date>_<count>"; a count saved on another day counts as zero.
        val parts = stored.split("_")
        if (parts.size != 2) return 0

        val date = parts[0]
        val count = parts[1].toIntOrNull() ?: 0

        if (todayDate() != date) return 0
        return count
    }

    fun isBelowLimit(count: Int): Boolean {
        return count < LIMIT
    }
}
