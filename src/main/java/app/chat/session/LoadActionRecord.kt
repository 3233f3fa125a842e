/*
 * Reads the cached ActionRecord config string from KvStore under a decoded key and parses it with
 * ActionRecordTypeTokenAlt. Returns null when the stored string is empty.
 */
package app.chat.session

import app.cache.kv.KvStore
import app.config.model.ActionRecord
import com.zc.dc.ORIM as StringDecoder
import app.netinfo.GsonUtils
import app.sign.model.AdConfigResult

internal suspend fun loadActionRecord(): AdConfigResult<ActionRecord>? {
    val key = StringDecoder.decode(byteArrayOf(), 28)
    val cache = KvStore.getString(key)
    return cache.takeIf { it.isNotEmpty() }
        ?.let { GsonUtils.fromJsonByType<AdConfigResult<ActionRecord>>(it, ActionRecordTypeTokenAlt().type) }
}
