/*
 * Models a daily forecast JSON object that Gson fills by matching each SerializedName key to a
 * field. The typed lists, such as temperature, precipitation, skycon and wind, hold per-day
 * entries that are parsed into the sibling classes. Fields typed List<Any> keep their elements as
 * Gson's untyped maps, lists, strings and numbers. Gson fills the private fields too, because it
 * writes fields by reflection, but other code can read only the public ones.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class WeatherForecast(
    @SerializedName("air_quality") val airQuality: AqiReport,
    @SerializedName("astro") private val astro: List<Any>,
    @SerializedName("cloudrate") private val cloudRate: List<Any>,
    @SerializedName("dswrf") private val dswrf: List<Any>,
    @SerializedName("humidity") val humidity: List<TemperatureSummary>,
    @SerializedName("life_index") val lifeIndex: LifeIndexResponse,
    @SerializedName("precipitation") val precipitation: List<PrecipitationPoint>,
    @SerializedName("precipitation_08h_20h") private val precipitation08h20h: List<Any>,
    @SerializedName("precipitation_20h_32h") private val precipitation20h32h: List<Any>,
    @SerializedName("pressure") private val pressure: List<Any>,
    @SerializedName("skycon") val skycon: List<DateValue>,
    @SerializedName("skycon_08h_20h") private val skycon08h20h: List<Any>,
    @SerializedName("skycon_20h_32h") private val skycon20h32h: List<Any>,
    @SerializedName("status") private val status: String,
    @SerializedName("temperature") val temperature: List<TemperaturePoint>,
    @SerializedName("temperature_08h_20h") private val temperature08h20h: List<Any>,
    @SerializedName("temperature_20h_32h") private val temperature20h32h: List<Any>,
    @SerializedName("visibility") val visibility: List<DailyTemperature>,
    @SerializedName("wind") val wind: List<DailyWindSummary>,
    @SerializedName("wind_08h_20h") private val wind08h20h: List<Any>,
    @SerializedName("wind_20h_32h") private val wind20h32h: List<Any>
)
