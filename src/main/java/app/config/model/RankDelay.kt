/*
 * Gson fills the private fields by their JSON names. The getters give empty text for a missing
 * field, so callers never see null.
 */
package app.config.model

import com.google.gson.annotations.SerializedName

/** One entry of [ReportRuleConfig.delayRanks] (Gson model): a rank range and its delay, both as text. */
class RankDelay {
    @SerializedName("rank")
    private var rank: String? = null

    @SerializedName("delay")
    private var delay: String? = null

    fun getRankValue(): String = rank.orEmpty()

    fun getDelay(): String = delay.orEmpty()
}
