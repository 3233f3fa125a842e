/*
 * A process-wide configuration object is reached through getInstance. Its add and set methods
 * change shared lists of headers, hosts, paths, interceptors and listeners, a per-path timeout map
 * and three flags, and return the instance so calls can be chained. Configuration and item data
 * arrive through two LiveData holders. currentConfig, hasFlag, getFlag and currentItem read the
 * latest posted value, and they give null or false when nothing is there yet.
 */
package app.ads.loader

import androidx.lifecycle.MutableLiveData
import app.cache2.ApiResponse
import app.cache2.Callback3
import app.cache2.Listener
import app.feed.card.Attributes
import app.feed.card.Tagged
import app.net.session.AuthToken
import app.net.session.Connection
import app.net.session.TextItemList
import com.zc.dc.ORIM

/**
 * The constructor is private, so the lazy holder in the companion creates the only instance.
 */
class SdkConfig private constructor() {
    val configLiveData = MutableLiveData<ApiResponse<TextItemList?>?>()

    val itemLiveData = MutableLiveData<ApiResponse<Attributes?>?>()

    val headers: MutableList<String> = ArrayList<String>()
    val hosts: MutableList<String> = ArrayList<String>()
    val paths: MutableList<String> = ArrayList<String>()

    /**
     * A LinkedHashMap keeps the overrides in insertion order, and getTimeout reads them by exact
     * path.
     */
    private val timeouts: MutableMap<String, Long> = LinkedHashMap<String, Long>()

    var interceptors: MutableList<Callback3<Tagged<Connection?>?>?> =
        ArrayList<Callback3<Tagged<Connection?>?>?>()
        private set
    var listeners: MutableList<Listener<AuthToken?, Boolean?>?> =
        ArrayList<Listener<AuthToken?, Boolean?>?>()
        private set

    var isCacheEnabled: Boolean = false
        private set
    var isVerbose: Boolean = false
        private set
    @Deprecated("use [OpeManager.getInstance().debug]")
    var isDebug: Boolean = false
        private set

    /**
     * The lookup uses the exact key. After setTimeout("/a", 2000), getTimeout("/a") gives 2000,
     * while getTimeout("/b") falls back to DEFAULT_TIMEOUT, which is 5000.
     */
    fun getTimeout(path: String): Long {
        val timeout: Long? = timeouts.get(path)
        return if (timeout != null) timeout else DEFAULT_TIMEOUT
    }

    fun setCacheEnabled(cacheEnabled: Boolean): SdkConfig {
        this.isCacheEnabled = cacheEnabled
        return this
    }

    /**
     * The result is null both when no response has been posted and when the posted response
     * carries null data.
     */
    fun currentConfig(): TextItemList?
        {
            val value = configLiveData.value
            return if (value == null) null else value.data
        }

    /**
     * The flag is checked at index 0 of the current config, and the result is false while no
     * config is present.
     */
    fun hasFlag(flag: String): Boolean {
        val config = this.currentConfig()
        return if (config == null) false else config.hasTypeAt(flag, 0)
    }

    fun getFlag(key: String): AuthToken? {
        val config = this.currentConfig()
        return if (config == null) null else config.findItem(key, 0)
    }

    val currentItem: Attributes?
        get() {
            val value = itemLiveData.value
            return if (value == null) null else value.data
        }

    fun addListener(listener: Listener<AuthToken?, Boolean?>): SdkConfig {
        listeners.add(listener)
        return this
    }

    /**
     * remove drops only the first equal entry, so a listener added twice needs two calls.
     */
    fun removeListener(listener: Listener<AuthToken?, Boolean?>) {
        listeners.remove(listener)
    }

    fun addHeader(header: String): SdkConfig {
        headers.add(header)
        return this
    }

    fun addHost(host: String): SdkConfig {
        hosts.add(host)
        return this
    }

    fun addPath(path: String): SdkConfig {
        paths.add(path)
        return this
    }

    fun addInterceptor(interceptor: Callback3<Tagged<Connection?>?>): SdkConfig {
        interceptors.add(interceptor)
        return this
    }

    fun removeInterceptor(interceptor: Callback3<Tagged<Connection?>?>) {
        interceptors.remove(interceptor)
    }

    fun setVerbose(verbose: Boolean): SdkConfig {
        this.isVerbose = verbose
        return this
    }

    @Deprecated("use [OpeManager.getInstance().debug]")
    fun setDebug(debug: Boolean): SdkConfig {
        this.isDebug = debug
        return this
    }

    /**
     * A later call for the same path replaces the earlier value.
     */
    fun setTimeout(path: String, timeout: Long): SdkConfig {
        timeouts.put(path, timeout)
        return this
    }

    // The same timeout applies to every token.
    fun getItemTimeout(connection: AuthToken): Long {
        return ITEM_TIMEOUT
    }

    companion object {
        const val DEFAULT_TIMEOUT: Long = 5000
        const val ITEM_TIMEOUT: Long = 60000
        /**
         * lazy is synchronized by default, so concurrent first calls still build a single
         * instance.
         */
        private val instance: Lazy<SdkConfig> =
            lazy<SdkConfig> {
                return@lazy SdkConfig()
            }

        @JvmField
        val label: String =
            ORIM.decrypt(
                byteArrayOf(), 86
            )

        @JvmStatic
        fun getInstance(): SdkConfig
            {
                return instance.value
            }
    }
}
