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

    fun buildForecasts(forecast: WeatherForecast): List<DailyForecast> {
        val result: MutableList<DailyForecast> = ArrayList()
        val skycon = forecast.skycon
        val airQuality = forecast.airQuality.dailyStats
        val temperature = forecast.temperature
        val wind = forecast.wind
        val humidity = forecast.humidity
        val precipitation = forecast.precipitation
        val daily = forecast.lifeIndex.dayIndexes
        val visibility = forecast.visibility
        val count = skycon.size

        for (i in 0 until count) {
            val s = skycon[i]
            val t = temperature[i]
            val aq = airQuality[i]
            val w = wind[i]
            val date = DateParser.parse(s.getDate())
            val h = humidity[i]
            val p = precipitation[i]
            val d = daily[i]
            val v = visibility[i]
            val daily = DailyForecast(
                date,
                s.value,
                t.min.roundToInt(),
                t.max.roundToInt(),
                WeatherInfo.getLevelName(aq.getAverage().value.roundToInt())
            )
            daily.setDay(s.getDate())
            val c = Calendar.getInstance()
            c.timeInMillis = daily.date.time
            daily.apply(c)
            daily.setWeatherName(
                StringTable.instance.resolve(
                    s.value
                )
            )
            daily.setWeatherNameNight(
                StringTable.instance.resolve(
                    s.value
                )
            )
            daily.setWeatherCode(s.value)
            daily.setWeatherCodeNight(s.value)
            daily.setAirQuality(WeatherInfo.getLevelName(aq.getAverage().value.roundToInt()))
            daily.setWindLevel(WeatherInfo.getBeaufortScale(w.getAverage().speed.toFloat()))
            daily.setWindDirection(WeatherInfo.getWindDirectionName(w.getAverage().direction.toFloat()))
            daily.setHumidity("" + (h.getAverage() * 100).roundToInt() + "%")
            daily.setWater("" + p.getAverage())
            daily.setUv(d.description)
            daily.setVisibility("" + v.getAverage())
            daily.setTempAvg(t.average.roundToInt())
            daily.setRainRatio(p.probability.roundToInt())
            daily.setRainValue(ViewUtils.roundTo(p.average, 1))
            daily.setAqi(aq.getAverage().value.roundToInt())
            result.add(daily)
        }

        return result
    }
}
