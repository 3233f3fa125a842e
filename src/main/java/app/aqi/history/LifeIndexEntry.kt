/*
 * Gson maps the JSON keys date, desc and index, each kept as a String.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class LifeIndexEntry(
    @SerializedName("date") val date: String,
    @SerializedName("desc") val desc: String,
    @SerializedName("index") val index: String
)
