/*
 * Top-level minutely response pairing a key-point string and an integer field with MinutelyData.
 */
package weather.minutely

import com.google.gson.annotations.SerializedName

data class MinutelyResponse(
    @SerializedName("forecast_keypoint") val forecastKeypoint: String,
    @SerializedName("minutely") val minutely: MinutelyData,
    @SerializedName("primary") val primary: Int,
)
