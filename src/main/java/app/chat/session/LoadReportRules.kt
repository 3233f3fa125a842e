/*
 * Reads the cached ReportRuleConfig string from KvStore under a decoded key and parses it with
 * ReportRuleTypeToken. An empty stored string yields null instead of a parse.
 */
package app.chat.session

import app.cache.kv.KvStore
import app.config.model.ReportRuleConfig
import com.zc.dc.ORIM as StringDecoder
import app.netinfo.GsonUtils
import app.sign.model.AdConfigResult

internal suspend fun loadReportRules(): AdConfigResult<ReportRuleConfig>? {
    val key = StringDecoder.decode(byteArrayOf(), 208)
    val cache = KvStore.getString(key)
    return cache
        .takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJsonByType<AdConfigResult<ReportRuleConfig>>(it, ReportRuleTypeToken().type) }
}
