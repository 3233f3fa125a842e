/*
 * Gson maps the JSON keys chn and usa to two Double values.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class CountryValues(
    @SerializedName("chn") val china: Double,
    @SerializedName("usa") val usa: Double
)
