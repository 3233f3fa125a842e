/*
 * Reads cached permission config JSON from KvStore and parses it into
 * AdConfigResult<PermissionConfig> using ItemTypeToken's type.
 */
package app.chat.session

import com.zc.dc.ORIM

import app.cache.kv.KvStore
import app.config.model.PermissionConfig
import app.netinfo.GsonUtils
import app.sign.model.AdConfigResult

/**
 * 从本地缓存读取权限配置，缓存为空时返回 null。
 */
internal class LoadItemLambda {
    suspend operator fun invoke(): AdConfigResult<PermissionConfig>? {
        val jsonStr = KvStore.getString(ORIM.decrypt(byteArrayOf(), 0x45))
        // An empty stored string returns null without parsing, and no exception handling surrounds
        // the parse.
        return if (jsonStr.isEmpty()) null else {
            val type = ItemTypeToken().type
            GsonUtils.fromJsonByType<AdConfigResult<PermissionConfig>>(jsonStr, type)
        }
    }
}
