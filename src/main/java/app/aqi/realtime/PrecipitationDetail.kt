/*
 * Holds local precipitation: a float intensity, plus datasource and status as unparsed strings.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class PrecipitationDetail(
    @SerializedName("datasource")
    val datasource: String,
    @SerializedName("intensity")
    val intensity: Float,
    @SerializedName("status")
    val status: String
)
