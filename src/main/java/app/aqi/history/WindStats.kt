/*
 * Reads the same direction and speed keys as WindSample, but as a separate type.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class WindStats(
    @SerializedName("direction") private val direction: Double,
    @SerializedName("speed") private val speed: Double
)
