/*
 * Maps the minutely JSON object, keeping its precipitation and probability series as Float lists
 * and its source, description and status as strings.
 */
package weather.minutely

import com.google.gson.annotations.SerializedName

data class MinutelyData(
    @SerializedName("datasource") val dataSource: String,
    @SerializedName("description") val description: String,
    @SerializedName("precipitation") val precipitation: List<Float>,
    @SerializedName("precipitation_2h") val precipitation2h: List<Float>,
    @SerializedName("probability") val probability: List<Float>,
    @SerializedName("status") val status: String,
)
