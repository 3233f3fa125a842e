/*
 * Top-level hourly response pairing a key-point string and an integer field with HourlyData.
 */
package weather.hourly

import com.google.gson.annotations.SerializedName

data class HourlyResponse(
    @SerializedName("forecast_keypoint") val forecastKeypoint: String,
    @SerializedName("hourly") val hourly: HourlyData,
    @SerializedName("primary") val primary: Int
)
