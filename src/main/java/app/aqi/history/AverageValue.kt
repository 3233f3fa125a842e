package app.aqi.history

import com.google.gson.annotations.SerializedName

// Daily average AQI ("avg": {"chn": .., "usa": ..}); value is the Chinese-standard figure.
data class AverageValue(@SerializedName("chn") val value: Double, @SerializedName("usa") val usValue: Double)
