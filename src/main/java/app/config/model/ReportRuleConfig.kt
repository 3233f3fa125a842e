/*
 * Holds report rule settings parsed from JSON and turns them into numbers: a query interval with a
 * fallback, and a map from rank ranges to delays.
 */
package app.config.model

import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM

class ReportRuleConfig {
    @SerializedName("enable")
    var enabled: String? = null

    @SerializedName("queryInvTime")
    var queryInvTime: String? = null

    @SerializedName("ruleOutList")
    var ruleOutList: List<String>? = null

    @SerializedName("delayRank")
    var delayRanks: List<RankDelay>? = null

    // Maps each rank's two-part range to its delay; ranks that do not split into two parts are skipped.
    fun toDelayMap(): HashMap<Pair<Long, Long>, Long> {
        val map = HashMap<Pair<Long, Long>, Long>()
        delayRanks?.forEach {
            // The separator comes from ORIM, so a rank whose two parts are "5" and "10" with delay
            // "3" becomes the key (5, 10) mapped to 3. Non-numeric parts fall back to 0.
            val rank = it.getRankValue().split(ORIM.decrypt(byteArrayOf(-84), 212))
            if (rank.isNotEmpty() && rank.size == 2) {
                val start = rank[0].toLongOrNull() ?: 0L
                val end = rank[1].toLongOrNull() ?: 0L
                val delay = it.getDelay().toLongOrNull() ?: 0L
                // A later rank with the same range replaces the earlier delay.
                map[Pair(start, end)] = delay
            }
        }
        return map
    }

    fun getQueryInvTimeValue(): Long {
        // A missing or non-numeric interval gives 30.
        return queryInvTime?.toLongOrNull() ?: 30L
    }
}
