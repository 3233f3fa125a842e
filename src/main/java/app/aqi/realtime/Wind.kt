/*
 * Wind reading with direction and speed, both parsed from JSON as doubles.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class Wind(
    @SerializedName("direction")
    val direction: Double,
    @SerializedName("speed")
    val speed: Double
)
