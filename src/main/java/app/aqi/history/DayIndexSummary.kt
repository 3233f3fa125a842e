/*
 * Gson model mapping date, desc and index to strings, with no numeric parsing of index.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class DayIndexSummary(
    @SerializedName("date") val date: String,
    @SerializedName("desc") val description: String,
    @SerializedName("index") val index: String
)
