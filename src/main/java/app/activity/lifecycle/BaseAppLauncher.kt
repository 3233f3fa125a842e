/*
 * Runs the app's process-aware startup on top of AppInitializer, overriding its hooks and timing
 * several steps with System.currentTimeMillis before and after, then writing the difference to a
 * debug log. Subclasses supply the storage config and the worker config through the two abstract
 * factories. The mutable channel field links the hooks: onInitialize fills it from a string
 * resource or a fallback and compares it with the SDK's stored value, and recordLaunch later
 * passes it to the SDK setup. onCoreReady turns the worker config's enabled flag into the ready
 * field and the CacheMarker override.
 */
package app.activity.lifecycle

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager

import ads.lifecycle.ForegroundAdManager
import app.ad.binding.AccountManager
import app.base.events.EventHandler
import app.base.events.EventMarker
import app.base.plugins.PluginMarker
import app.service.locator.ServiceLocator
import app.ad.binding.ActivityTracker
import app.prefs.PreferenceFacade
import app.log.ScopedStore as ProcessScope
import app.log.sender.DelegatingLogSender
import app.cache.holder.AppInfo
import app.databinding3.ObjectRegistry
import app.core.base.module.env.IdSetter
import app.intent.flags.AdProvider
import app.intent.flags.FeatureFlags
import app.intent.flags.IntentHandler
import app.ads.bridge.LoaderConfig as WorkerConfig
import app.ads.bridge.LoaderParams as WorkerDispatcher
import app.ads.startup.BackgroundRefreshWorker
import app.ads.startup.CachedConfigWorker
import app.databinding.layouts.AppSdk
import app.databinding.layouts.CacheMarker
import app.databinding.layouts.ThrottleTracker
import app.global.AppInitializer
import app.ui.reactive.launchIn
import app.network.DeviceProbe
import app.sync.retry.ReflectiveWorker.Companion.scheduler as TaskScheduler
import app.http.client.HttpClientFactory
import app.base.common.core.support.log.Logger2
import com.alibaba.android.arouter.launcher.ARouter as Router
import com.zc.dc.ORIM as StringDecoder

import com.pineapple.weather.R
import com.tencent.mmkv.MMKV
import com.zc.dc.ORIM

import crash.handler.core.ErrorCallback
import crash.handler.core.ErrorReporter

/**
 * Base application launcher that runs the startup steps and logs how long each of them takes.
 */
abstract class BaseAppLauncher(context: Application) : AppInitializer(context), AdProvider {

    /**
     * The inherited initialization does the work; this override only wraps it in a timer and logs
     * the result.
     */
    override fun initializeSdk(target: Context) {
        val traceTag = ORIM.decode(byteArrayOf(), 85)
        val startTime = System.currentTimeMillis()

        super.initializeSdk(target)

        // Latency is a plain wall-clock difference: a start of 1000 and an end of 1042 logs 42. A
        // clock change during the call can skew it.
        val latency = System.currentTimeMillis() - startTime
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 179), "[$traceTag" + StringDecoder.decode(byteArrayOf(), 233) + latency + ORIM.decode(byteArrayOf(), 191))
    }

    /**
     * Each call builds a fresh config from the subclass factory, which onCoreReady also calls, and
     * hands it to the dispatcher before either worker is scheduled.
     */
    override fun configureWorkers() {
        val workerConfig = createWorkerConfig()
        WorkerDispatcher.instance.setLoaderAndFetch(workerConfig)
        // A throwaway BackgroundRefreshWorker instance is created only to ask it for its start
        // delay, given the argument 0.
        TaskScheduler.schedule(BackgroundRefreshWorker::class.java, BackgroundRefreshWorker().getDelayMillis(0))
        // (its own delay reads its cached result, which the hidden key can make a long: the start takes its fallback)
        TaskScheduler.schedule(CachedConfigWorker::class.java, CachedConfigWorker.FIVE_MINUTES_MS)
    }

    /**
     * Returns a new default handler on every call.
     */
    override fun createIntentHandler(): IntentHandler {
        return IntentHandler.DefaultIntentHandler()
    }

    override fun appKey(): String {
        return AppSdk.getAppKey()
    }

    override fun recordLaunch(identifier: String, isLocalProcess: Boolean) {
        // Initialize WorkManager with its own task executor
        try {
            // WorkManager.initialize throws if WorkManager is already initialized in this process,
            // so the exception is swallowed and a repeated call just carries on.
            WorkManager.initialize(
                getContextApplication(),
                Configuration.Builder()
                    .setTaskExecutor(java.util.concurrent.Executors.newCachedThreadPool())
                    .build()
            )
        } catch (_: Exception) {}

        // Separate WebView data directory for processes other than the main one
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppSdk.getPackageName() != identifier) {
            // From Android P on, processes of one app cannot share a WebView data directory, so
            // each non-main process gets its identifier as a suffix. This must happen before any
            // WebView is created in the process.
            WebView.setDataDirectorySuffix(identifier)
        }

        // Nothing more to do for a local process
        if (isLocalProcess) return

        // Initialize SDK with timing metrics
        val traceTag = StringDecoder.decode(byteArrayOf(), 130)
        val startTime = System.currentTimeMillis()

        // The loaded throttle state picks one of the two SDK setup paths. Both receive the same
        // context, a freshly built storage config and the current channel.
        if (ThrottleTracker.loadState().isEnabled()) {
            AppSdk.setupWithStore(
                getContextApplication(),
                createStorageConfig(),
                channel
            )
        } else {
            AppSdk.init2(
                getContextApplication(),
                createStorageConfig(),
                channel
            )
        }

        // This latency covers only the SDK setup branch, not WorkManager or the WebView step.
        val latency1 = System.currentTimeMillis() - startTime
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 229), "[$traceTag" + ORIM.decode(byteArrayOf(), 160) + latency1 + StringDecoder.decode(byteArrayOf(), 232))

        // Initialize MMKV if needed
        if (MMKV.getRootDir().isNullOrEmpty()) {
            // MMKV has no root dir until it is initialized, so this check skips a second
            // initialization when something earlier in the process already did it.
            MMKV.initialize(getContextApplication())
            Logger2.logInfoLine(ORIM.decode(byteArrayOf(), 113))
        } else {
            Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 134))
        }

        // Initialize HTTP client
        HttpClientFactory.init(getContextApplication())
        // The debug flag copies CacheMarker.isActive at this moment and is not updated if the
        // marker changes later.
        HttpClientFactory.debugEnabled = CacheMarker.isActive()

        if (isLocalProcess) {
            return
        }

        // Store a timestamp if none was saved yet
        if (FirstStartTime.getTimestampStore().getSavedTime() < 1000L) {
            // A saved value below 1000 ms counts as never set, so a default of 0 is replaced by
            // the current time once, and later launches keep that first value.
            FirstStartTime.getTimestampStore().setSavedTime(System.currentTimeMillis())
        }

        ObjectRegistry.navigate<Any?>(StringDecoder.decode(byteArrayOf(), 39))

        val traceTag1 = ORIM.decode(byteArrayOf(), 68)
        val startTime1 = System.currentTimeMillis()
        // Session start is timed separately with its own start time.
        AppSdk.startSession()
        val latency2 = System.currentTimeMillis() - startTime1
        Logger2.logDebug(ORIM.decode(byteArrayOf(), 108), "[$traceTag1" + StringDecoder.decode(byteArrayOf(), 129) + latency2 +
            StringDecoder.decode(byteArrayOf(), 93))
        ActivityTracker.getInstanceLazy().register(getContextApplication())
        ForegroundAdManager.instance.register(getContextApplication())
        // Send a one-time report
        launchIn {
            // The flag is written only after the send call returns, so if send throws, the flag is
            // left unset and the report runs again on a later launch.
            if (!PreferenceFacade.getBoolean(StringDecoder.decode(byteArrayOf(), 237), false)) {
                DelegatingLogSender.FACTORY
                    .createSender()
                    .send(StringDecoder.decode(byteArrayOf(), 252))
                PreferenceFacade.putBoolean(ORIM.decode(byteArrayOf(), 222), true)
            }
        }
    }

    /**
     * Called on each recordLaunch in a non-local process; the result goes to whichever SDK setup
     * path is chosen.
     */
    abstract fun createStorageConfig(): AppInfo

    public override fun onCoreReady() {
        super.onCoreReady()

        val launchable = createWorkerConfig()
        // ready mirrors the enabled flag of a newly built worker config, which then sets the
        // CacheMarker override.
        ready = launchable.enabled

        // Because the provider is a lambda, the application context is read each time CacheMarker
        // asks for it.
        CacheMarker.setContextProvider { getContextApplication() }
        CacheMarker.setOverrideEnabled(ready)

        val am = AccountManager.getInstance()
        // CacheMarker.isActive is read only after the context provider and override were set just
        // above.
        am.setEnabled(CacheMarker.isActive())
        ProcessScope.getInstance()
            .scope(processName)
        Logger2.setTag(StringDecoder.decode(byteArrayOf(), 32))
        ErrorReporter.setCallback(object : ErrorCallback {
            override fun e(errorMessage: String?, throwable: Exception?) {
                // A null message is replaced by a fixed text before tracing, while the throwable,
                // which may be null, is passed on unchanged.
                val displayMessage: String? = errorMessage ?: ORIM.decode(byteArrayOf(), 53)
                Logger2.logTrace(displayMessage)
                Logger2.logException(throwable, StringDecoder.decode(byteArrayOf(), 118))
            }
        })
    }

    /**
     * Called by both configureWorkers and onCoreReady, so each of those calls gets its own
     * instance.
     */
    abstract fun createWorkerConfig(): WorkerConfig

    override fun runStartupTasks() {
        // In a process that DeviceProbe does not report as another package, the registry is asked
        // for an IdSetter. If none is found, the base application becomes the host. Otherwise the
        // setter attaches this launcher.
        val shouldProtect = !DeviceProbe.isOtherPackage(getContextApplication(), DeviceProbe.currentProcessName())
        if (shouldProtect) {
            val envPrepared = ObjectRegistry.navigate(StringDecoder.decode(byteArrayOf(), 73)) as IdSetter?

            if (envPrepared == null) {
                setHostApplication(baseApplication)
            } else {
                envPrepared.attach(this)
                // The launcher drops its own reference once the setter has been given this
                // instance.
                baseApplication = null
            }
        } else {
            setHostApplication(baseApplication)
        }

        val traceTag = ORIM.decode(byteArrayOf(), 160)
        val startTime = System.currentTimeMillis()

        super.runStartupTasks()

        val latency = System.currentTimeMillis() - startTime
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 157), "[$traceTag" + ORIM.decode(byteArrayOf(), 115) + latency + ORIM.decode(byteArrayOf(), 38))
    }

    /**
     * Stays false until onCoreReady copies the worker config's flag.
     */
    open var ready: Boolean = false

    /**
     * Used as the scope name that onCoreReady passes to ProcessScope.
     */
    private val processName: String = StringDecoder.decode(byteArrayOf(), 215)
    /**
     * Empty until onInitialize fills it; recordLaunch passes whatever value it holds at that time.
     */
    open var channel: String = ""

    /**
     * Read from FeatureFlags.enabled on every access.
     */
    override val settings: FeatureFlags
        get() = FeatureFlags.enabled

    override fun onInitialize() {
        // Returns at once for another package's process, so channel stays empty there.
        val shouldSkip = DeviceProbe.isOtherPackage(getContextApplication(), DeviceProbe.currentProcessName())
        if (shouldSkip) {
            return
        }

        // The channel falls back in two steps, first the string resource and then a fixed value,
        // each used only if the step before left it empty.
        if (channel.isNullOrEmpty()) {
            channel = getContextApplication().getString(R.string.g3i)
        }

        if (channel.isNullOrEmpty()) {
            channel = ORIM.decode(byteArrayOf(), 64)
        }

        // Reset stored preferences if the channel changed
        val traceTag = StringDecoder.decode(byteArrayOf(), 33)
        val startTime = System.currentTimeMillis()
        val leadState = AppSdk.getDeviceInfo()
        if (leadState != channel) {
            Logger2.logInfoLine(
                StringDecoder.decode(byteArrayOf(), 78) + leadState + ORIM.decode(byteArrayOf(), 126) + channel
            )

            val prefs = getContextApplication().getSharedPreferences(
                StringDecoder.decode(byteArrayOf(), 146),
                Context.MODE_PRIVATE
            )
            // SharedPreferences applies clear() before the puts on commit, whatever the call
            // order, so the file ends with only these two keys: an empty string and 0. apply
            // writes to disk asynchronously.
            prefs.edit()
                .putString(ORIM.decode(byteArrayOf(), 90), "")
                .putInt(ORIM.decode(byteArrayOf(), 31), 0)
                .clear()
                .apply()
        }
        val latency = System.currentTimeMillis() - startTime
        Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 178), "[$traceTag" + StringDecoder.decode(byteArrayOf(), 99) + latency + ORIM.decode(byteArrayOf(), 85))

        // Initialize the router
        val routerTag = ORIM.decode(byteArrayOf(), 6)
        val routerStartTime = System.currentTimeMillis()
        Router.init(getContextApplication())
        // The router's singleton services of the marker interfaces start when they are looked up
        ServiceLocator.getAll(EventMarker::class.java)
        ServiceLocator.getAll(EventHandler::class.java)
        ServiceLocator.getAll(PluginMarker::class.java)
        // This latency covers the router init plus the three service lookups.
        val routerLatency = System.currentTimeMillis() - routerStartTime
        Logger2.logDebug(ORIM.decode(byteArrayOf(), 153), "[$routerTag" + StringDecoder.decode(byteArrayOf(), 26) + routerLatency + StringDecoder.decode(byteArrayOf(), 164))
    }

    companion object {
        /**
         * JvmField exposes the value as a static field, so Java callers read it without a getter.
         */
        @JvmField
        val placeholderText = StringDecoder.decode(byteArrayOf(), 192)
    }
}
