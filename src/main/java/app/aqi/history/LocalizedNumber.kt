/*
 * Gson model reading two doubles, one from key chn and one from key usa.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class LocalizedNumber(@SerializedName("chn") val chineseValue: Double, @SerializedName("usa") val usValue: Double)
