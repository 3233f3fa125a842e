/*
 * Groups the comfort and ultraviolet entries of a life_index JSON object.
 */
package app.aqi.realtime

import com.google.gson.annotations.SerializedName

data class LifeIndex(
    @SerializedName("comfort")
    val comfort: IndexValue,
    @SerializedName("ultraviolet")
    val ultraviolet: Ultraviolet
)
