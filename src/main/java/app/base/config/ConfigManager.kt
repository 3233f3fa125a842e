/*
 * Merges the key-value settings from every ConfigProvider that ServiceLocator returns into one
 * shared map when the object is first used. It then serves typed lookups from that map.
 */
package app.base.config

import com.zc.dc.ORIM
import app.service.locator.ServiceLocator
import app.startup.AppLogger

object ConfigManager {
    // 使用 HashMap 存储配置
    @JvmField
    val config = HashMap<String, Any>()

    init {
        loadConfig()
    }

    fun loadConfig() {
        val providers = ServiceLocator.getAll(ConfigProvider::class.java)
        for (provider in providers) {
            // Keys repeated across providers keep the value from the last provider in the returned
            // order.
            config.putAll(provider.config)
        }
        AppLogger.D(ORIM.decrypt(byteArrayOf(),62)+ config)
    }

    /**
     * 通用配置读取方法
     */
    fun <T> get(key: String): T? {
        // A missing key yields null; erasure stops the as? cast from checking T, so a wrong type
        // fails later at the caller.
        @Suppress("UNCHECKED_CAST")
        return config[key] as? T
    }
}
