/*
 * Maps one wind reading's direction and speed numbers from JSON.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class WindSample(
    @SerializedName("direction") private val direction: Double,
    @SerializedName("speed") private val speed: Double
)
