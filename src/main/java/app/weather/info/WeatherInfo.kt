/*
 * Turns raw weather values into display values: a level becomes a band index and name, a date
 * becomes a relative-day or weekday label, a wind bearing becomes a direction name, and a wind
 * speed becomes a Beaufort force. Lookups read lists that are built once, in declaration order,
 * when the object is first used.
 */
package app.weather.info

import com.zc.dc.ORIM
import kotlin.ranges.ClosedFloatingPointRange
import com.zc.dc.ORIM as StringDecoder
import java.util.Calendar

object WeatherInfo {

    /**
     * 级别
     */
    fun getLevelName(level: Int): String {
        // getLevelIndex yields 0 to 5, one per levelNames entry, so the lookup stays in bounds.
        return levelNames[getLevelIndex(level)]
    }

    /**
     * 日期
     */
    fun getDateLabel(calendar: Calendar, abs: Boolean): String {
        val today = Calendar.getInstance()
        if (abs) {
            val todayDay = today.get(Calendar.DAY_OF_YEAR)
            // Only the day of the year is compared, so the year is ignored: on 1 January, a date
            // of 31 December gives 364 rather than -1 and falls through to the weekday label.
            val dayDiff = calendar.get(Calendar.DAY_OF_YEAR) - todayDay
            when (dayDiff) {
                -1 -> return ORIM.decrypt(byteArrayOf(), 23)
                0 -> return ORIM.decrypt(byteArrayOf(), 18)
                1 -> return ORIM.decrypt(byteArrayOf(), 203)
                2 -> return ORIM.decrypt(byteArrayOf(), 200)
            }
        }
        // Reached when abs is false or the difference lies outside -1 to 2.
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> ORIM.decrypt(byteArrayOf(), 43)
            Calendar.MONDAY -> ORIM.decrypt(byteArrayOf(), 222)
            Calendar.TUESDAY -> StringDecoder.decode(byteArrayOf(), 231)
            Calendar.WEDNESDAY -> StringDecoder.decode(byteArrayOf(), 137)
            Calendar.THURSDAY -> StringDecoder.decode(byteArrayOf(), 153)
            Calendar.FRIDAY -> ORIM.decrypt(byteArrayOf(), 43)
            Calendar.SATURDAY -> StringDecoder.decode(byteArrayOf(), 46)
            else -> ORIM.decrypt(byteArrayOf(), 17)
        }
    }

    fun getIconRes(icon: String): Int {
        return WeatherIconMapper.mapIconRes(icon)
    }

    fun getWindDirectionName(direction: Float): String {
        var left = 0
        var right = windDirectionRanges.size - 1
        // This is a binary search over ascending ranges. For 200, it probes index 4, then 6, then
        // 5. Adjacent ranges share endpoints, so a boundary value such as 15 lands in whichever
        // range is probed first, which for 15 is index 1.
        while (left <= right) {
            val middle = (left + right) / 2
            val segment = windDirectionRanges[middle]
            // getOrElse returns an empty string when the names list has no entry at that index.
            if (segment.contains(direction)) return windDirectionNames.getOrElse(middle) { "" } + ""
            left = if (direction < segment.start) left else middle + 1
            right = if (direction < segment.start) middle - 1 else right
        }
        // Reached for NaN, or for a bearing below 0 or above 360.
        return StringDecoder.decode(byteArrayOf(), 198)
    }


    /**
     * The bands are half-open: 50 gives 0, 51 gives 1 and 300 gives 4, while negative values and
     * values above 300 give 5.
     */
    fun getLevelIndex(level: Int): Int = when (level) {
        in 0 until 51 -> 0
        in 51 until 101 -> 1
        in 101 until 151 -> 2
        in 151 until 201 -> 3
        in 201 until 301 -> 4
        else -> 5
    }

    /**
     * The limits match the Beaufort scale in metres per second. Each check is strict, so 10.8
     * gives 6, and negative input gives 0.
     */
    fun getBeaufortScale(value: Float): Int {
        return when {
            value < 0.3f -> 0
            value < 1.6f -> 1
            value < 3.4f -> 2
            value < 5.5f -> 3
            value < 8.0f -> 4
            value < 10.8f -> 5
            value < 13.9f -> 6
            value < 17.2f -> 7
            value < 20.8f -> 8
            value < 24.5f -> 9
            value < 28.5f -> 10
            value < 32.7f -> 11
            else -> 12
        }
    }

    val labelListA = listOf<String>()

    val labelListB = listOf<String>()

    val labelListC = listOf<String>()

    /**
     * Nine sorted ranges cover 0 to 360 degrees, with north split between the first and last
     * range.
     */
    val windDirectionRanges = listOf<ClosedFloatingPointRange<Float>>(
        0f..15f, 15f..75f, 75f..105f, 105f..165f, 165f..195f, 195f..255f, 255f..285f, 285f..345f,
        345f..360f
    )

    val windDirectionNames = listOf<String>()

    /**
     * Runs after the lists above and before levelNames, because object initializers run in
     * declaration order.
     */
    init {
        // The decoded values are not used.
        ORIM.decrypt(byteArrayOf(), 182)
        StringDecoder.decode(byteArrayOf(), 41)
        ORIM.decrypt(byteArrayOf(), 160)
        ORIM.decrypt(byteArrayOf(), 106)
        StringDecoder.decode(byteArrayOf(), 65)
        StringDecoder.decode(byteArrayOf(), 79)
        ORIM.decrypt(byteArrayOf(), 162)
        StringDecoder.decode(byteArrayOf(), 228)
        ORIM.decrypt(byteArrayOf(), 115)
        ORIM.decrypt(byteArrayOf(), 205)
        ORIM.decrypt(byteArrayOf(), 0)
        ORIM.decrypt(byteArrayOf(), 223)
        ORIM.decrypt(byteArrayOf(), 8)
    }

    val levelNames: Array<String> = arrayOf(
        StringDecoder.decode(byteArrayOf(), 142), StringDecoder.decode(byteArrayOf(), 88), ORIM.decrypt(
            byteArrayOf(), 35),
        ORIM.decrypt(byteArrayOf(), 68), ORIM.decrypt(byteArrayOf(), 205), StringDecoder.decode(
            byteArrayOf(), 219)
    )

    init {
        // The decoded values are not used.
        ORIM.decrypt(byteArrayOf(), 84)
        StringDecoder.decode(byteArrayOf(), 14)
        ORIM.decrypt(byteArrayOf(), 135)
        StringDecoder.decode(byteArrayOf(), 210)
        ORIM.decrypt(byteArrayOf(), 85)
        StringDecoder.decode(byteArrayOf(), 240)
    }
}
