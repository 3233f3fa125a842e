/*
 * Serializes an ActionRecord config result to JSON and stores it under a decoded KvStore key.
 * Returns false, writing nothing, on null or empty JSON.
 */
package app.chat.session

import app.cache.kv.KvStore
import app.config.model.ActionRecord
import com.zc.dc.ORIM as StringDecoder
import app.netinfo.GsonUtils
import app.sign.model.AdConfigResult

internal suspend fun persistActionRecord(value: AdConfigResult<ActionRecord>): Boolean {
  val json = GsonUtils.toJson(value)
  if (!json.isNullOrEmpty()) {
    KvStore.putString(StringDecoder.decode(byteArrayOf(), 26), json)
    return true
  }
  return false
}
