/*
 * Serializes a PermissionConfig result to JSON and stores it under a key from ORIM.decrypt.
 * Returns false, writing nothing, on null or empty JSON.
 */
package app.chat.session

import app.cache.kv.KvStore
import app.config.model.PermissionConfig
import app.netinfo.GsonUtils
import app.sign.model.AdConfigResult
import com.zc.dc.ORIM

internal suspend fun persistPermissionConfig(value: AdConfigResult<PermissionConfig>): Boolean {
  val json = GsonUtils.toJson(value)
  if (!json.isNullOrEmpty()) {
    val key = ORIM.decrypt(byteArrayOf(), 123)
    KvStore.putString(key, json)
    return true
  }
  return false
}
