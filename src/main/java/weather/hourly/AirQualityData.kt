/*
 * Holds two untyped lists parsed from the hourly JSON air quality object.
 */
package weather.hourly

import com.google.gson.annotations.SerializedName

data class AirQualityData(
    @SerializedName("aqi") val aqi: List<Any>,
    @SerializedName("pm25") val pm25: List<Any>
)
