/*
 * Maps one dated temperature entry's avg, max and min values from JSON, keeping the date private.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class TemperaturePoint(
    @SerializedName("avg") val average: Double,
    @SerializedName("date") private val date: String,
    @SerializedName("max") val max: Double,
    @SerializedName("min") val min: Double
)
