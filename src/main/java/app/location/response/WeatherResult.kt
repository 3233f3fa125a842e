package app.location.response

import com.google.gson.annotations.SerializedName

// Response envelope around a typed result payload.
class WeatherResult<T>(
    @SerializedName("status")
    private val status: String = "",
    @SerializedName("apiVersion")
    private val apiVersion: String = "",
    @SerializedName("apiStatus")
    private val apiStatus: String = "",
    @SerializedName("lang")
    private val lang: String = "",
    @SerializedName("unit")
    val unit: String = "",
    @SerializedName("")
    private val statusCode: Int = 0,
    @SerializedName("timeZone")
    private val timeZone: String = "",
    @SerializedName("serverTime")
    private val serverTime: Long = 0,
    @SerializedName("location")
    private val location: FloatArray = floatArrayOf(0.0f, 0.0f),
    @SerializedName("result")
    var result: T? = null
)
