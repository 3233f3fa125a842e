/*
 * Gson model holding a nullable RealtimeWeather and an integer read from key primary; setSource
 * has an empty body and keeps nothing.
 */
package app.aqi.realtime

import app.weather.location.GeoLocation
import com.google.gson.annotations.SerializedName

data class RealtimeResponse(
    @SerializedName("realtime") val realtime: app.aqi.realtime.RealtimeWeather?,
    @SerializedName("primary") val primaryIndex: Int
) {
    fun setSource(source: GeoLocation) {}
}
