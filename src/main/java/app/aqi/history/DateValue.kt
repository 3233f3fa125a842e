/*
 * Gson model pairing a date with a value, both read as strings.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class DateValue(@SerializedName("date") val date: String, @SerializedName("value") val value: String)
