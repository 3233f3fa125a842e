/*
 * Formats and parses dates with SimpleDateFormat in the default locale, and counts calendar-day
 * differences between millisecond timestamps. daysSinceNow passes the current time to the private
 * daysBetween, and isToday checks that count for zero. Each formatting or parsing call builds its
 * own formatter, so no formatter state is shared between calls.
 */
package app.crash

import com.zc.dc.ORIM
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import com.zc.dc.ORIM as StringDecoder

/**
 * 日期工具类
 *
 * 提供计算两个日期相差的天数、日期格式化、日期解析
 */
object DateUtils {

    @JvmField
    val FORMAT_PATTERN_1 = ORIM.decrypt(byteArrayOf(),88)
    @JvmField
    val FORMAT_PATTERN_2 = StringDecoder.decode(byteArrayOf(),68)
    @JvmField
    val FORMAT_PATTERN_3 = StringDecoder.decode(byteArrayOf(),47)
    @JvmField
    val FORMAT_PATTERN_4 = StringDecoder.decode(byteArrayOf(),124)
    @JvmField
    val FORMAT_PATTERN_5 = StringDecoder.decode(byteArrayOf(),29)
    @JvmField
    val FORMAT_PATTERN_6 = ORIM.decrypt(byteArrayOf(),148)

    /**
     * 计算两个时间戳（Long）相差的天数
     *
     * @param smdate 起始时间戳（毫秒）
     * @param bdate 结束时间戳（毫秒）
     * @return 相差的天数
     */
    private fun daysBetween(smdate: Long, bdate: Long): Int {
        var startDate = smdate
        var endDate = bdate
        // Ordering the pair makes the result an absolute difference, so the count is never
        // negative whichever argument is later.
        if (startDate >= endDate) {
            val tempTimestamp: Long = startDate
            startDate = endDate
            endDate = tempTimestamp
        }

        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = startDate
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = endDate

        // day1 and day2 hold calendar years in the default time zone. Comparing them chooses
        // between the year-by-year walk and a plain day-of-year subtraction.
        val day1 = cal1.get(Calendar.YEAR)
        val day2 = cal2.get(Calendar.YEAR)


        if (day1 < day2) {// 不同年
            var timeDistance = 0
            val startDay = cal1.get(Calendar.DAY_OF_YEAR)
            val endDay = cal2.get(Calendar.DAY_OF_YEAR)
            for (i in day1..day2) {
                if (i == day1) {// 起始年计算自起始时间到当年末尾有多少天
                    // Adds the days left after the start day. For 31 December of a non-leap year,
                    // DAY_OF_YEAR is 365, so 365 - 365 adds 0. 1 January of the next year then
                    // adds 1, which gives 1 day.
                    val leapYear = GregorianCalendar().isLeapYear(day1)
                    if (leapYear) {
                        timeDistance += 366 - startDay
                    } else {
                        timeDistance += 365 - startDay
                    }
                } else if (i == day2) {// 最后一年计算自当年首日到结束时间经历多少天
                    timeDistance += endDay
                } else {// 起始年份与结束年份之间的年份，判断是否为闰年
                    val leapYear = GregorianCalendar().isLeapYear(i)
                    if (leapYear) {
                        timeDistance += 366
                    } else {
                        timeDistance += 365
                    }
                }
            }
            return timeDistance
        } else {// 同年
            // For example, day 40 minus day 10 gives 30. Two times on the same date give 0, which
            // is the case isToday tests.
            return cal2.get(Calendar.DAY_OF_YEAR) - cal1.get(Calendar.DAY_OF_YEAR)
        }
    }

    /**
     * 解析日期字符串
     *
     * @param dateStr 日期字符串
     * @param format 日期格式
     * @return 解析后的Date对象，解析失败时返回null
     */
    fun parseDate(dateStr: String, format: String): Date? {
        val sdf = SimpleDateFormat(format, Locale.getDefault())

        // Only parsing is guarded here. A malformed pattern throws from the constructor above,
        // while unparseable text is logged and returns null.
        try {
            return sdf.parse(dateStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 格式化时间戳为日期字符串
     *
     * @param time 时间戳（毫秒）
     * @param format 日期格式
     * @return 格式化后的日期字符串
     */
    fun formatTimestamp(time: Long, format: String): String {
        return formatDate(Date(time), format)
    }

    /**
     * 判断时间戳是否为今天
     *
     * @param time 时间戳（毫秒）
     * @return 如果是今天返回true，否则返回false
     */
    fun isToday(time: Long): Boolean {
        return daysSinceNow(time) == 0
    }

    /**
     * 计算指定时间戳与当前时间相差的天数
     *
     * @param time 时间戳（毫秒）
     * @return 相差的天数
     */
    fun daysSinceNow(time: Long): Int {
        // Reads the device clock at call time. Argument order does not matter, because daysBetween
        // swaps the pair when needed.
        val today = Date()
        return daysBetween(time, today.time)
    }

    /**
     * 格式化Date对象为日期字符串
     *
     * @param date Date对象
     * @param format 日期格式
     * @return 格式化后的日期字符串
     */
    fun formatDate(date: Date, format: String): String {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
        // between callers.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }
}
