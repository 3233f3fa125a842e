/*
 * Gson model for one day's entry, mapping JSON keys avg, date, max and min to renamed properties;
 * the date stays a string.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class AqiDayStats(
    @SerializedName("avg") val average: app.aqi.history.AverageValue,
    @SerializedName("date") val date: String,
    @SerializedName("max") val maximum: app.aqi.history.LocalizedRange,
    @SerializedName("min") val minimum: app.aqi.history.LocalizedNumber
)
