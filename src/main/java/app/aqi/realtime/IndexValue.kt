/*
 * Gson model pairing a desc string with an index that Gson parses as a float.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class IndexValue(
    @SerializedName("desc") val description: String,
    @SerializedName("index") val indexValue: Float
)
