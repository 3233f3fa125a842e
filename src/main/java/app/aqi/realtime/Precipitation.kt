/*
 * Wraps the precipitation object; Gson reads only its local key, into PrecipitationDetail.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class Precipitation(
    @SerializedName("local")
    val local: PrecipitationDetail
)
