/*
 * Gson maps the JSON keys avg, max, min and date, and the date stays a raw String.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class DailyTemperature(
    @SerializedName("avg") val average: Double,
    @SerializedName("date") val date: String,
    @SerializedName("max") val maximum: Double,
    @SerializedName("min") val minimum: Double
)
