/*
 * Holds one shared LoaderConfig, plus the ad listener and result callback bound to it, and reads
 * the config's providers and flags through null-safe accessors. setLoaderAndFetch stores the
 * config and caches its name provider's current result as a fallback for resolveText. The with*
 * builder methods ignore their argument, log a trace and return the same instance, so chaining
 * them changes no state. The companion creates one instance lazily on first access and returns
 * that same object after that.
 */
package app.ads.bridge

import app.ads.bridge.AdListener
import app.ads.bridge.model.ApiResult
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class LoaderParams {
    private var fallbackValue: String = StringDecoder.decode(byteArrayOf(), 6)
    var loader: LoaderConfig? = null
    var handler: AdListener? = null
        private set
    var callback: ApiResult? = null
        private set

    fun bindHandler(handler: AdListener) {
        this.handler = handler
    }

    fun bindCallback(callback: ApiResult) {
        this.callback = callback
    }

    @Deprecated("use withParams")
    fun withParams(ref: ProviderRef): LoaderParams {
        Logger2.logTrace(StringDecoder.decode(byteArrayOf(), 184))
        return this
    }

    fun setLoaderAndFetch(config: LoaderConfig): LoaderParams = apply {
        loader = config
        // Read once here, so resolveText still has a value later if the live provider gives null.
        fallbackValue = config.nameProvider.call()
    }
    @Deprecated("use withParams")
    fun withType(type: Class<*>): LoaderParams {
        Logger2.logTrace(ORIM.decrypt(byteArrayOf(), 208))
        return this
    }
    @Deprecated("use withParams")
    fun withFlag(flag: Boolean): LoaderParams {
        Logger2.logTrace(ORIM.decrypt(byteArrayOf(), 62))
        return this
    }

    @Deprecated("use withParams")
    fun withName(name: String): LoaderParams {
        Logger2.logTrace(ORIM.decrypt(byteArrayOf(), 231))
        return this
    }

    /**
     * Calls the provider again on each use. It falls back to the cached value when the loader is
     * unset, its name provider is null, or the call returns null.
     */
    fun resolveText(): String = loader?.nameProvider?.call() ?: fallbackValue
    fun resolveClass(): Class<*>? = loader?.classProvider?.call()
    
    val params: ProviderRef?
        get() = loader?.provider
    /**
     * These flags read false until a loader is set.
     */
    val isEnabled: Boolean
        get() = loader?.logging ?: false
    val isReady: Boolean
        get() = loader?.preloaded ?: false
    companion object {
        private val lazyInstance: Lazy<LoaderParams> = lazy { LoaderParams() }
        val instance: LoaderParams
            get() = lazyInstance.value
        @JvmField
        val DEFAULT_KEY: String = ORIM.decrypt(byteArrayOf(), 66)
    }
}
