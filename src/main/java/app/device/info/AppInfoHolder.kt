/*
 * Keeps one process-wide AppInfo provider behind the lazily built getInstance singleton; until
 * setProvider runs, getProvider falls back to one lazily created DefaultAppInfo.
 */
package app.device.info

import app.cache.holder.AppInfo
import app.device.info.impl.DefaultAppInfo
import com.zc.dc.ORIM

class AppInfoHolder {

    private var provider: AppInfo? = null
    private val defaultProvider = lazy { DefaultAppInfo() }

    private fun createDefaultProvider(): AppInfo = defaultProvider.value

    /**
     * The default is built at most once and kept after a provider is set; setProvider replaces any
     * earlier provider.
     */
    fun getProvider(): AppInfo = provider ?: createDefaultProvider()

    fun setProvider(provider: AppInfo) {
        this.provider = provider
    }

    companion object {
        private val instanceLazy = lazy { AppInfoHolder() }
        private fun getInstanceFromLazy(): AppInfoHolder = instanceLazy.value

        @JvmStatic
        fun getInstance(): AppInfoHolder {
            return getInstanceFromLazy()
        }

        @JvmField
        val defaultKey: String = ORIM.decrypt(byteArrayOf(), 121)
    }
}
