/*
 * A process-wide singleton that puts logging in front of an ad backend. Each BridgeApi call is
 * logged and then passed to the delegate `value` inherited from LazyValue, whose create() override
 * supplies an AdManager3. Convenience methods build a Connection from a string key, optionally
 * adding a lifecycle owner, credential, timeout, retries or start time, and then funnel into
 * queryRecords or loadEntry. Every loadEntry result passes through ForwardingConsumer, which fans
 * it out to the caller, to a launch listener keyed by the connection's url, and to the SdkConfig
 * interceptors.
 */
package app.ads.loader

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ads.core.callback.BaseViewModel
import app.cache2.Callback3
import app.feed.card.BaseOverlayController
import app.feed.card.Tagged
import app.net.session.Connection
import app.ad.holder.ActivityAdHolder
import app.ad.holder.ViewGroupAdHolder
import app.ads.core.sdk.loader.logging.LogChannel
import app.ad.render.Credential
import app.sdk.ads.core.ad.api.ImListener
import app.ads.core.sdk.loader.request.RequestHandle
import app.ads.core.sdk.log.writeLog
import app.lifecycle2.TaskDownloadService
import app.task.base.LazyValue
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class AdCacheManager private constructor() : LazyValue<BridgeApi>(), BridgeApi {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so with the private constructor every caller of
         * get() shares this one instance.
         */
        private val instance: AdCacheManager by lazy { AdCacheManager() }

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 181)

        @JvmStatic
        fun get(): AdCacheManager = instance
    }

    // Default consumer for hasEntry: only logs the result.
    private object LoggingConsumer : Callback3<Tagged<Connection>> {
        override fun accept(item: Tagged<Connection>) {
            writeLog(LogChannel.ADS, StringDecoder.decode(byteArrayOf(), 203), StringDecoder.decode(byteArrayOf(), 98) + item)
        }
    }

    // Downloads for the cached ads (set at SDK start).
    private var downloads: TaskDownloadService? = null

    fun setTaskService(service: TaskDownloadService) {
        downloads = service
    }

    /**
     * Returns null until setTaskService has been called.
     */
    fun getTaskService(): TaskDownloadService? = downloads

    // Callers told of every result of one slot (app.ads.popup.AppLauncher.setLaunchListener).
    private val launchListeners = HashMap<String, Callback3<Tagged<Connection>>>()

    /**
     * Holds one callback per name, so registering a second one under the same name replaces the
     * first. ForwardingConsumer looks listeners up by connection url, so a listener only fires
     * when its name equals that url.
     */
    fun setLaunchListener(name: String, callback: Callback3<Tagged<Connection>>) {
        launchListeners[name] = callback
    }

    fun removeLaunchListener(name: String) {
        launchListeners.remove(name)
    }

    override fun create(): BridgeApi {
        return AdManager3()
    }

    override fun loadConfig(context: Context, what: String): BaseViewModel<BaseOverlayController> {
        writeLog(LogChannel.ADS, ORIM.decrypt(byteArrayOf(), 226), StringDecoder.decode(byteArrayOf(), 78) + what)
        return value.loadConfig(context, what)
    }

    /**
     * True only when the backend counts at least one entry, so a count of 0 gives false.
     */
    fun isCached(baseUrl: String): Boolean {
        return countEntries(baseUrl) > 0
    }

    override fun countEntries(adLocation: String): Int {
        writeLog(LogChannel.ADS, ORIM.decrypt(byteArrayOf(), 27), StringDecoder.decode(byteArrayOf(), 57) + adLocation)
        return value.countEntries(adLocation)
    }

    override fun queryRecords(item: Connection, consumer: Callback3<Tagged<Connection>>): Boolean {
        writeLog(LogChannel.ADS, ORIM.decrypt(byteArrayOf(), 174), ORIM.decrypt(byteArrayOf(), 12) + item.url)
        return value.queryRecords(item, consumer)
    }

    override fun loadEntry(item: Connection, listener: ImListener, consumer: Callback3<Tagged<Connection>>): RequestHandle {
        writeLog(LogChannel.ADS, ORIM.decrypt(byteArrayOf(), 100), StringDecoder.decode(byteArrayOf(), 77) + item)
        // Wraps the caller's consumer so that launch listeners and interceptors also see every
        // result of this load.
        return value.loadEntry(item, listener, ForwardingConsumer(consumer))
    }

    override fun onStart() {
        value.onStart()
    }

    override fun onStop() {
        value.onStop()
    }

    override fun onPause() {
        value.onPause()
    }

    override fun onResume() {
        value.onResume()
    }

    override fun onDestroy() {
        value.onDestroy()
    }

    override fun logEvent(name: String) {
        value.logEvent(name)
    }

    override fun handleEvent(name: String): Boolean {
        return value.handleEvent(name)
    }

    /**
     * Runs the same query as queryEntry, but the result only reaches LoggingConsumer.
     */
    fun hasEntry(value: String): Boolean {
        return queryEntry(value, LoggingConsumer)
    }

    fun queryEntry(value: String, consumer: Callback3<Tagged<Connection>>): Boolean {
        writeLog(LogChannel.ADS, StringDecoder.decode(byteArrayOf(), 135), StringDecoder.decode(byteArrayOf(), 113) + value)
        // `this.value` is required here because the parameter named value shadows the inherited
        // delegate.
        return this.value.queryRecords(Connection(value), consumer)
    }

    fun queryEntryWithTimeout(value: String, time: Long, consumer: Callback3<Tagged<Connection>>): Boolean {
        writeLog(LogChannel.ADS, StringDecoder.decode(byteArrayOf(), 171), StringDecoder.decode(byteArrayOf(), 66) + value + ORIM.decrypt(byteArrayOf(), 189) + time)
        return this.value.queryRecords(Connection(value).also {
            // startTime is set before the query runs, so the backend sees it on the first call.
            it.startTime = time
        }, consumer)
    }

    // Passes the result to the caller's consumer, then to every registered interceptor.
    class ForwardingConsumer(private val consumer: Callback3<Tagged<Connection>>) : Callback3<Tagged<Connection>> {
        override fun accept(other: Tagged<Connection>) {
            // The caller's consumer runs first. If it throws, neither the launch listener nor the
            // interceptors are reached.
            consumer.accept(other)
            get().launchListeners[other.content.url]?.accept(other)
            for (callback in SdkConfig.getInstance().interceptors) {
                // Null entries in the interceptor list are skipped through the safe call.
                callback?.accept(other as Tagged<Connection?>)
            }
        }
    }

    /**
     * The activity is wrapped in an ActivityAdHolder, which serves as the ImListener for the load.
     */
    fun loadEntryWithActivity(value: String, context: Activity, lifecycleOwner: LifecycleOwner, consumer: Callback3<Tagged<Connection>>): RequestHandle {
        val item = Connection(value, lifecycleOwner)
        return loadEntry(item, ActivityAdHolder(context), consumer)
    }

    /**
     * Unless overridden, timeout is 320 and retries is 0. Both are written onto the Connection
     * before loadEntry logs and sends it.
     */
    fun loadEntryWithOptions(value: String, listener: ImListener, owner: LifecycleOwner? = null, cred: Credential? = null, timeout: Int = 320, retries: Int = 0, consumer: Callback3<Tagged<Connection>>): RequestHandle {
        return loadEntry(Connection(value, owner, cred).also {
            it.timeout = timeout
            it.retries = retries
        }, listener, consumer)
    }

    fun loadEntryWithCallback(value: String, listener: ImListener, lifecycleOwner: LifecycleOwner, configurator: Callback3<Connection>, consumer: Callback3<Tagged<Connection>>): RequestHandle {
        val item = Connection(value, lifecycleOwner)
        // The configurator mutates the connection before loadEntry, so its changes are included in
        // the log line and the request.
        configurator.accept(item)
        return loadEntry(item, listener, consumer)
    }

    fun loadIntoView(value: String, container: ViewGroup, lifecycleOwner: LifecycleOwner, consumer: Callback3<Tagged<Connection>>): RequestHandle {
        val item = Connection(value, lifecycleOwner)
        // The container is wrapped in a ViewGroupAdHolder, which serves as the listener that
        // receives the ad.
        return loadEntry(item, ViewGroupAdHolder(container), consumer)
    }
}
