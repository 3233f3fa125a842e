/*
 * Ultraviolet reading: the JSON key desc maps to description, and index to a float.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class Ultraviolet(
    @SerializedName("desc")
    val description: String,
    @SerializedName("index")
    val index: Float
)
