/*
 * Reads cached app config JSON from KvStore, under a key from ORIM.decrypt, and parses it into
 * AdConfigResult<AppConfig>.
 */
package app.chat.session

import com.zc.dc.ORIM

import app.cache.kv.KvStore
import app.config.model.AppConfig
import app.netinfo.GsonUtils
import app.sign.model.AdConfigResult

/**
 * 从本地缓存读取配置，缓存为空时返回 null。
 */
internal class LoadWrapperLambda {
    suspend operator fun invoke(): AdConfigResult<AppConfig>? {
        val jsonStr = KvStore.getString(ORIM.decrypt(byteArrayOf(), 0x3D))
        return if (jsonStr.isEmpty()) null else {
            // Generic arguments are erased at runtime, so the target type comes from
            // WrapperTypeToken.
            val type = WrapperTypeToken().type
            GsonUtils.fromJsonByType<AdConfigResult<AppConfig>>(jsonStr, type)
        }
    }
}
