/*
 * Serializes the held AdConfigResult<AppConfig> to JSON and stores it in KvStore under a key from
 * StringDecoder.decode.
 */
package app.chat.session

import app.cache.kv.KvStore
import app.config.model.AppConfig
import app.netinfo.GsonUtils
import app.sign.model.AdConfigResult
import com.zc.dc.ORIM as StringDecoder

/**
 * 将配置序列化后写入本地缓存，写入成功返回 true。
 */
internal class ReadAndLogLambda(private val result: AdConfigResult<AppConfig>) {
    suspend operator fun invoke(): Boolean {
        val json = GsonUtils.toJson(result)
        // A null or empty JSON result returns false and skips the write.
        if (json.isNullOrEmpty()) return false
        KvStore.putString(StringDecoder.decode(byteArrayOf(), 92), json)
        return true
    }
}
