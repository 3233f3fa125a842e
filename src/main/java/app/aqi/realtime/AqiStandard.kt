/*
 * Pairs two AQI values, read from the JSON keys chn and usa.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class AqiStandard(
    @SerializedName("chn")
    val chn: Float,
    @SerializedName("usa")
    val usa: Float
)
