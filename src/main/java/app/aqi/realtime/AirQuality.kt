/*
 * Holds one air-quality reading that Gson fills from JSON: an AqiStandard pair, six pollutant
 * floats and a LocalizedText description, each matched by its SerializedName key.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class AirQuality(
    @SerializedName("aqi")
    val aqi: AqiStandard,
    @SerializedName("co")
    val co: Float,
    @SerializedName("description")
    val description: LocalizedText,
    @SerializedName("no2")
    val no2: Float,
    @SerializedName("o3")
    val o3: Float,
    @SerializedName("pm10")
    val pm10: Float,
    @SerializedName("pm25")
    val pm25: Float,
    @SerializedName("so2")
    val so2: Float
)
