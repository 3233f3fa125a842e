/*
 * Gson maps direction and speed from JSON, both read as Double.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class WindInfo(
    @SerializedName("direction") val direction: Double,
    @SerializedName("speed") val speed: Double
)
