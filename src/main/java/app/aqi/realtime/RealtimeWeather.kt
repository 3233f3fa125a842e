/*
 * Top-level realtime weather record that Gson builds from JSON, nesting AirQuality, LifeIndex,
 * Precipitation and Wind, with skycon and status left as raw strings. SerializedName maps
 * snake_case keys such as air_quality to camelCase properties. Gson sets fields reflectively, so a
 * missing key leaves a non-null property holding null.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class RealtimeWeather(
    @SerializedName("air_quality")
    val airQuality: AirQuality,
    @SerializedName("apparent_temperature")
    val apparentTemperature: Double,
    @SerializedName("cloudrate")
    val cloudrate: Float,
    @SerializedName("dswrf")
    val dswrf: Double,
    @SerializedName("humidity")
    val humidity: Double,
    @SerializedName("life_index")
    val lifeIndex: LifeIndex,
    @SerializedName("precipitation")
    val precipitation: Precipitation,
    @SerializedName("pressure")
    val pressure: Double,
    @SerializedName("skycon")
    val skycon: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("temperature")
    val temperature: Float,
    @SerializedName("visibility")
    val visibility: Double,
    @SerializedName("wind")
    val wind: Wind
)
