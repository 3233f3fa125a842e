/*
 * Converts a multi-day weather forecast into a list of DailyForecast entries, one per skycon
 * entry. Each day pairs the skycon, temperature, air-quality, wind, humidity, precipitation,
 * ultraviolet and visibility entries at the same index, turning numbers into rounded integers,
 * level names and display strings.
 */
package app.location.state

import app.aqi.history.WeatherForecast
import app.resources.strings.StringTable
import com.zc.dc.ORIM as StringDecoder
import app.ui.util.ViewUtils
import app.weather.forecast.DailyForecast
import app.weather.info.WeatherInfo
import com.zc.dc.ORIM
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.roundToInt

object ForecastBuilder {
    private val dailyDateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(),179))
    private val dataFormat = SimpleDateFormat(ORIM.decrypt(byteArrayOf(),28))

    /**
     * Every parallel list must hold at least as many entries as skycon, or indexing throws; an
     * empty skycon list yields an empty result.
     */
    fun buildForecasts(forecast: WeatherForecast): List<DailyForecast> {
        val result: MutableList<DailyForecast> = ArrayList()
        val skycon = forecast.skycon
        val airQuality = forecast.airQuality.aqiList
        val temperature = forecast.temperature
        val wind = forecast.wind
        val humidity = forecast.humidity
        val precipitation = forecast.precipitation
        val daily = forecast.lifeIndex.ultraviolet
        val visibility = forecast.visibility
        val count = skycon.size

        for (i in 0 until count) {
            val s = skycon[i]
            val t = temperature[i]
            val aq = airQuality[i]
            val w = wind[i]
            // An unparsable date becomes the current time, so that day is still built.
            val date = DateParser.parse(s.date)
            val h = humidity[i]
            val p = precipitation[i]
            val d = daily[i]
            val v = visibility[i]
            val daily = DailyForecast(
                date,
                s.value,
                t.min.roundToInt(),
                t.max.roundToInt(),
                WeatherInfo.getLevelName(aq.average.value.roundToInt())
            )
            daily.day = s.date
            // The calendar is set from the parsed date, not from the raw string kept in day.
            val c = Calendar.getInstance()
            c.timeInMillis = daily.date.time
            daily.applyCalendar(c)
            daily.weatherName = (
                StringTable.resolve(
                    s.value
                )
            )
            // Night name and code repeat the day's values, since only one skycon value exists per
            // day.
            daily.weatherNameNight = (
                StringTable.resolve(
                    s.value
                )
            )
            daily.weatherCode = s.value
            daily.weatherCodeNight = s.value
            daily.airQuality = WeatherInfo.getLevelName(aq.average.value.roundToInt())
            daily.windLevel = WeatherInfo.getBeaufortScale(w.average.speed.toFloat())
            daily.windDirection = WeatherInfo.getWindDirectionName(w.average.direction.toFloat())
            // Humidity is a fraction: 0.634 times 100 rounds to 63, giving "63%".
            daily.humidity = "" + (h.average * 100).roundToInt() + "%"
            daily.water = "" + p.average
            daily.uv = d.description
            daily.visibility = "" + v.average
            daily.tempAvg = t.average.roundToInt()
            // Probability is rounded as is, with no scaling, unlike humidity.
            daily.rainRatio = p.probability.roundToInt()
            daily.rainValue = ViewUtils.roundTo(p.average, 1)
            daily.aqi = aq.average.value.roundToInt()
            result.add(daily)
        }

        return result
    }
}
