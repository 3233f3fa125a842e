/*
 * Maps one dated precipitation entry with avg, max, min and probability numbers from JSON.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

/**
 * Only average and probability can be read outside the class.
 */
data class PrecipitationPoint(
    @SerializedName("avg") val average: Double,
    @SerializedName("date") private val date: String,
    @SerializedName("max") private val max: Double,
    @SerializedName("min") private val min: Double,
    @SerializedName("probability") val probability: Double
)
