/*
 * Groups five JSON arrays under their keys, each with its own element type; comfort is List<Any>,
 * so Gson gives its elements untyped.
 */
package app.aqi.history

import com.google.gson.annotations.SerializedName

data class LifeIndexResponse(
    @SerializedName("carWashing") val carWashing: List<DayIndexDetail>,
    @SerializedName("coldRisk") val coldRisk: List<DayIndexSummary>,
    @SerializedName("comfort") val comfort: List<Any>,
    @SerializedName("dressing") val dressing: List<LifeIndexEntry>,
    @SerializedName("ultraviolet") val ultraviolet: List<DayIndexRecord>
)
