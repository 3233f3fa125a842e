/*
 * Holds one day's forecast: the constructor holds the date, city, temperature range and summary,
 * and Gson-mapped body fields hold conditions, air quality, wind and rain. Every constructor
 * parameter has a default, so Kotlin also provides a no-argument constructor. The body fields
 * start empty or zero until they are set.
 */
package app.weather.forecast

import com.zc.dc.ORIM as StringDecoder
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM
import java.util.Calendar
import java.util.Date

data class DailyForecast(
    val date: Date = Date(), 
    val city: String = "", 
    val tempHigh: Int = 0, 
    val tempLow: Int = 0, 
    val summary: String = ""
) {
    /**
     * Body fields are left out of the data-class equals, hashCode and copy, which use only the
     * five constructor values.
     */
    @SerializedName("weatherCode")
    var weatherCode: CharSequence = ""

    @SerializedName("weatherName")
    var weatherName: CharSequence = ""

    @SerializedName("weatherCodeNight")
    var weatherCodeNight: CharSequence = ""

    @SerializedName("weatherNameNight")
    var weatherNameNight: CharSequence = ""

    @SerializedName("tempAvg")
    var tempAvg: Int = 0

    /**
     * The JSON key aqiValue fills aqi; windDirect and windLv are renamed the same way.
     */
    @SerializedName("aqiValue")
    var aqi: Int = 0

    @SerializedName("airQuality")
    var airQuality: CharSequence = ""

    @SerializedName("humidity")
    var humidity: CharSequence = ""

    @SerializedName("water")
    var water: CharSequence = ""

    @SerializedName("uv")
    var uv: CharSequence = ""

    @SerializedName("visibility")
    var visibility: CharSequence = ""

    @SerializedName("windDirect")
    var windDirection: CharSequence = ""

    @SerializedName("windLv")
    var windLevel = 0

    @SerializedName("rainValue")
    var rainValue = 0.0

    @SerializedName("day")
    var day: CharSequence = ""

    @SerializedName("rainRatio")
    var rainRatio = 0

    fun applyCalendar(calendar: Calendar) {}

    override fun toString(): String {
        // Interleaves ORIM label segments with the constructor values only, ending in a
        // parenthesis.
        return ORIM.decrypt(byteArrayOf(), 41) + date + ORIM.decrypt(
            byteArrayOf(),
            22
        ) + city + StringDecoder.decode(
            byteArrayOf(),
            192
        ) + tempHigh + StringDecoder.decode(byteArrayOf(), 35) + tempLow + ORIM.decrypt(
            byteArrayOf(),
            78
        ) + summary + ")"
    }
}
