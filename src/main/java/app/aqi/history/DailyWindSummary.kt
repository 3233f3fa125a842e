/*
 * Maps one dated wind entry whose avg, max and min JSON objects each parse into a different wind
 * type.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class DailyWindSummary(
    @SerializedName("avg") val average: WindInfo,
    @SerializedName("date") private val date: String,
    @SerializedName("max") private val max: WindSample,
    @SerializedName("min") private val min: WindStats
)
