/*
 * Gson model pairing a list of AqiDayStats under aqi with a pm25 list whose elements have no
 * declared type.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class AqiReport(
    @SerializedName("aqi") val aqiList: List<app.aqi.history.AqiDayStats>,
    @SerializedName("pm25") val pm25List: List<Any>
)
