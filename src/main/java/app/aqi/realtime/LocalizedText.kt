/*
 * Gson model holding two name strings, read from keys chn and usa.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class LocalizedText(
    @SerializedName("chn") val chineseName: String,
    @SerializedName("usa") val usName: String
)
