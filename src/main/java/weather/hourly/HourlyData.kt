/*
 * Maps the hourly JSON object onto Kotlin properties, keeping each series as an untyped list and
 * parsing the nested air quality object into AirQualityData.
 */
package weather.hourly

import com.google.gson.annotations.SerializedName

/**
 * With elements typed Any, Gson fills the lists with generic values such as Double or maps, so
 * callers must cast.
 */
data class HourlyData(
    @SerializedName("air_quality") val airQuality: AirQualityData,
    @SerializedName("apparent_temperature") val apparentTemperature: List<Any>,
    @SerializedName("cloudrate") val cloudrate: List<Any>,
    @SerializedName("description") val description: String,
    @SerializedName("dswrf") val dswrf: List<Any>,
    @SerializedName("humidity") val humidity: List<Any>,
    @SerializedName("precipitation") val precipitation: List<Any>,
    @SerializedName("pressure") val pressure: List<Any>,
    @SerializedName("skycon") val skycon: List<Any>,
    @SerializedName("status") val status: String,
    @SerializedName("temperature") val temperature: List<Any>,
    @SerializedName("visibility") val visibility: List<Any>,
    @SerializedName("wind") val wind: List<Any>
)
