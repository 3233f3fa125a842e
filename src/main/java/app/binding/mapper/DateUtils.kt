package app.binding.mapper

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具类 - 提供日期格式化和转换相关功能
 *
 *
 */
object DateUtils {
    /**
     * 格式化日期
     *
     * @param timestamp 时间戳
     * @param pattern 日期格式
     * @return 格式化后的日期字符串
     */
    fun formatDate(timestamp: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
    }

    /**
     * 获取星期几
     *
     * @param timestamp 时间戳
     * @return 星期几的名称
     */
    fun getWeekdayName(timestamp: Long): String {
        val weekdays = listOf<String>()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        var dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        // 确保索引有效
        if (dayOfWeek < 0) dayOfWeek = 0
        return weekdays[dayOfWeek]
    }

    /**
     * 获取星期几标签
     *
     * @param timestamp 时间戳
     * @return 星期几标签
     */
    fun getWeekdayLabel(timestamp: Long): String {
        val weekdays = listOf<String>()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        var index = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (index < 0) index = 0
        return weekdays[index]
    }
}
