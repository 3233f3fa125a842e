/*
 * Parses a two-day daily response with Gson and checks how ForecastBuilder.buildForecasts joins
 * the response's parallel per-day arrays into one forecast per day, matched by index. Only the
 * skycon entries carry real dates, so a forecast's day must come from skycon. The assertions pin
 * the conversions: a 22.5 average temperature becomes 23 (halves round up), humidity 0.456 becomes
 * "46%", a probability of 35.4 becomes 35, and rain 1.26 becomes 1.3.
 */
package app.location.state

import app.aqi.history.DailyAqiWrapper
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ForecastBuilderTest {
    /**
     * Each array has two entries in the same order. Empty arrays such as pm25 and carWashing check
     * that unused fields may be empty. The aqi values read are the avg chn ones: 63 and 160.
     */
    private val json = """{"primary":0,"daily":{
        "skycon":[{"date":"2024-05-01T00:00+08:00","value":"CLEAR_DAY"},{"date":"2024-05-02T00:00+08:00","value":"RAIN"}],
        "temperature":[{"date":"d1","max":28.4,"min":17.6,"avg":22.5},{"date":"d2","max":20.0,"min":15.0,"avg":17.0}],
        "air_quality":{"pm25":[],"aqi":[{"date":"d1","avg":{"chn":63.0,"usa":80.0},"max":{"chn":90.0,"usa":99.0},"min":{"chn":30.0,"usa":40.0}},
                                       {"date":"d2","avg":{"chn":160.0,"usa":170.0},"max":{"chn":190.0,"usa":199.0},"min":{"chn":100.0,"usa":110.0}}]},
        "wind":[{"date":"d1","avg":{"speed":12.0,"direction":90.0},"max":{"speed":20.0,"direction":80.0},"min":{"speed":1.0,"direction":70.0}},
                {"date":"d2","avg":{"speed":0.2,"direction":400.0},"max":{"speed":2.0,"direction":80.0},"min":{"speed":0.5,"direction":70.0}}],
        "humidity":[{"date":"d1","avg":0.456,"max":0.6,"min":0.3},{"date":"d2","avg":0.9,"max":1.0,"min":0.8}],
        "precipitation":[{"date":"d1","avg":1.26,"max":3.0,"min":0.0,"probability":35.4},{"date":"d2","avg":8.0,"max":9.0,"min":1.0,"probability":90.0}],
        "life_index":{"carWashing":[],"coldRisk":[],"comfort":[],"dressing":[],
                      "ultraviolet":[{"date":"d1","index":"3","desc":"moderate"},{"date":"d2","index":"1","desc":"weak"}]},
        "visibility":[{"date":"d1","avg":24.1,"max":30.0,"min":10.0},{"date":"d2","avg":5.0,"max":8.0,"min":2.0}]}}"""

    @Test
    fun buildsOneForecastPerDayFromTheDailyResponse() {
        val forecast = Gson().fromJson(json, DailyAqiWrapper::class.java).daily!!
        val days = ForecastBuilder.buildForecasts(forecast)

        assertEquals(2, days.size)
        val first = days[0]
        assertEquals("CLEAR_DAY", first.weatherCode)
        assertEquals("2024-05-01T00:00+08:00", first.day)
        assertEquals(23, first.tempAvg)
        assertEquals(63, first.aqi)
        // A 12.0 average wind speed gives level 6, while the second day's 0.2 gives 0. The
        // direction of 400 does not stop the build.
        assertEquals(6, first.windLevel)
        assertEquals("46%", first.humidity)
        assertEquals(35, first.rainRatio)
        assertEquals(1.3, first.rainValue, 1e-9)
        assertEquals("moderate", first.uv)
        // Visibility is kept as the text of the average, "24.1", not rounded.
        assertEquals("24.1", first.visibility)
        assertEquals(listOf("RAIN", 160, 0, "weak"), days[1].let { listOf(it.weatherCode, it.aqi, it.windLevel, it.uv) })
    }
}
