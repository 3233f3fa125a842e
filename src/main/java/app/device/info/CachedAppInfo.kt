/*
 * Answers CacheInfo queries mostly by delegating directly to AppSdk, PackageUtils, TokenReader and
 * FeatureGate. One value is memoised: getCachedOaid picks one of two decoded constants, depending
 * on whether AdsFacade reports loaded, and keeps it in an ExpiringValue.
 */
package app.device.info

import app.ads.bridge.AdsFacade
import app.cache2.CacheInfo
import app.databinding.layouts.AppSdk
import app.feature.gate.FeatureGate
import app.global.ApplicationHolder
import app.network.ExpiringValue
import app.network.PackageUtils
import app.resources.xml.TokenReader
import com.zc.dc.ORIM

class CachedAppInfo : CacheInfo {

    /**
     * The 30000 passed here bounds how long a stored value is reused.
     */
    private val cache = ExpiringValue<String>(30000)

    /**
     * When the cache returns null or empty, this re-checks AdsFacade.isLoaded and stores the
     * matching constant. While a value is held, a change in load state is not reflected.
     */
    private fun resolveCachedValue(): String {
        var value = cache.get()
        if (value == null || value.isEmpty()) {
            value = if (AdsFacade.isLoaded())
                ORIM.decrypt(byteArrayOf(), 90)
            else
                ORIM.decrypt(byteArrayOf(), 228)
            cache.set(value)
        }
        return value
    }

    override fun getAppId(): String = AppSdk.getAppId()
    override fun getChannel(): String = AppSdk.getChannelName()
    override fun getOaid(): String = AppSdk.getOaid()
    override fun getVersion(): String = PackageUtils.getVersionCode(ApplicationHolder.getApplication()).toString()
    override fun getToken(): String = AppSdk.getAppIdValue()
    override fun getBrandName(): String = AppSdk.getSessionKey()
    override fun getConsentState(): String = AppSdk.getSessionId()
    override fun getCachedOaid(): String = resolveCachedValue()
    override fun getRegion(): String = AppSdk.getDeviceId()
    /**
     * A new TokenReader is created on every call.
     */
    override fun getUniqueId(): String = TokenReader().read()
    override fun getDeviceUuid(): String = FeatureGate.getInstance().getUuid()
}
