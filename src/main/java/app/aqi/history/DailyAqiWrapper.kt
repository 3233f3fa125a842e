/*
 * Gson model holding a nullable daily WeatherForecast and an integer primary; setSource has an
 * empty body and stores nothing.
 */
package app.aqi.history

import app.weather.location.GeoLocation
import com.google.gson.annotations.SerializedName

data class DailyAqiWrapper(
    @SerializedName("daily") val daily: WeatherForecast?,
    @SerializedName("primary") val primary: Int
) {
    fun setSource(source: GeoLocation) {}
}
