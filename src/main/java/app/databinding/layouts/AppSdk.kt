/*
 * Keeps the SDK's process-wide state in one object: the application, the info provider, the
 * channel, the session flags and a readiness LiveData. init2 must run first. Until it does, every
 * identity getter answers empty or 0 and startSession cannot start anything. The identity getters
 * forward to the provider. The channel and first-launch time live in the app_sdk preferences file,
 * so they carry across processes. startSession and runPending share two flags that let the
 * provider's SDK start at most once per process, and only after readyFlag turns true.
 */
package app.databinding.layouts

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.ads.startup.CachedConfigWorker
import app.ads.startup.DelayedTaskWorker
import app.cache.holder.AppInfo
import app.global.ApplicationHolder
import app.network.Connectivity
import io.reactivex.rxjava3.core.Single
import java.util.Locale

/**
 * The app's SDK core. The start-up chain (BaseAppLauncher.recordLaunch) hands it the app-info provider and the
 * channel ([init2] or [setupWithStore]); it answers the app's identity values from the provider, keeps the channel
 * and the first-launch time across launches, and holds the ready flag (the user's agreement, as the provider reports
 * it). [startSession] starts the provider's SDK once the user has agreed; before that the start waits until
 * [runPending] (DelayedTaskWorker calls it five minutes on). Values the provider does not hold (app key, secret,
 * default host) are empty.
 */
object AppSdk {
    /**
     * This is the object itself, exposed as a field for Java callers, the same value that
     * getInstance returns.
     */
    @JvmField
    val instance: AppSdk = this

    @JvmStatic
    fun getInstance(): AppSdk = this

    /**
     * The preferences file name and its two keys. Changing any of them loses the channel and
     * first-launch time kept from earlier launches.
     */
    private const val PREFS = "app_sdk"
    private const val KEY_CHANNEL = "channel"
    private const val KEY_FIRST_LAUNCH = "first_launch"

    private var application: Application? = null
    private var provider: AppInfo? = null
    private var channel: String = ""
    /**
     * sessionPending means a start was asked for. sessionStarted is set once and never cleared,
     * which keeps the SDK start to one per process.
     */
    private var sessionPending = false
    private var sessionStarted = false
    /**
     * Starts as false and follows the provider's agreement LiveData, where a null emission counts
     * as false.
     */
    private val readyFlag = MediatorLiveData(false)

    /** Values the request signer and reports send. */
    class ConfigValue internal constructor(sdk: AppSdk) {
        val appId: String = sdk.getAppId()
        val sdkVersion: String = sdk.sdkVersion.toString()
        val channel: String = sdk.getChannelName()
        val brand: String = sdk.provider?.getBrand().orEmpty()
        val model: String = sdk.provider?.getModel().orEmpty()
        val deviceId: String = sdk.getDeviceId()
        val oaid: String = sdk.getOaid()
        val networkType: String = sdk.application?.let { Connectivity.getNetworkType(it).toString() }.orEmpty()
        val region: String = Locale.getDefault().country
        val secret: String = ""
        // The time of the first launch set up, in milliseconds, or 0 when none is stored or no
        // context is reachable yet.
        val storeSingle: Long = sdk.firstLaunchTime()
    }

    /**
     * Builds a new snapshot on each read, so two reads can differ.
     */
    val configValue: ConfigValue
        get() = ConfigValue(this)

    // ---- start-up ----
    @JvmStatic
    fun init2(app: Application, info: AppInfo, channel: String?) {
        application = app
        provider = info
        // A null or empty channel keeps whatever this process already holds, which is empty on a
        // fresh start. getChannelName then falls back to the stored channel.
        if (!channel.isNullOrEmpty()) this.channel = channel
        info.init(app)
        // Writes the channel only when it is non-empty, so a launch without one does not erase the
        // stored channel.
        val prefs = prefs()
        prefs?.edit()?.apply {
            if (this@AppSdk.channel.isNotEmpty()) putString(KEY_CHANNEL, this@AppSdk.channel)
            // The contains check keeps the earliest time. A first launch at time T stores T, and
            // later launches leave it unchanged.
            if (!prefs.contains(KEY_FIRST_LAUNCH)) putLong(KEY_FIRST_LAUNCH, System.currentTimeMillis())
        }?.apply()
        // The flag follows the provider's agreement from here on.
        readyFlag.addSource(info.observeAgreement()) { readyFlag.value = it == true }
    }

    /** As [init2]; used when the start-up keeps its state in the store (ThrottleTracker on). */
    @JvmStatic
    fun setupWithStore(app: Application, info: AppInfo, channel: String?) = init2(app, info, channel)

    @JvmStatic
    fun isInitialized(): Boolean = provider != null

    /** Starts the provider's SDK now if the user has agreed, else when [runPending] is next called after that. */
    @JvmStatic
    fun startSession() {
        // Marks the start as wanted, then tries it at once.
        sessionPending = true
        runPending()
        // Still pending means no provider yet or no agreement yet. The delayed worker is queued
        // with the five-minute delay to try again.
        if (sessionPending) DelayedTaskWorker.enqueue(CachedConfigWorker.FIVE_MINUTES_MS)
    }

    @JvmStatic
    fun runPending() {
        // Without init2 having run, nothing happens and any pending start stays pending.
        val info = provider ?: return
        // All three must hold: a start was asked for, none has run, and the user has agreed. For
        // example, a call before agreement does nothing. Once the flag turns true, the next call
        // starts the SDK.
        if (sessionPending && !sessionStarted && readyFlag.value == true) {
            // Both flags change before startSdk, so a later runPending, or runPending through
            // startSession, never starts the SDK again.
            sessionStarted = true
            sessionPending = false
            info.startSdk()
        }
    }

    @JvmStatic
    fun getReadyFlag(): LiveData<Boolean> = readyFlag

    /** True once the SDK is set up and the user has agreed. */
    @JvmStatic
    fun isEnabled(): Boolean = isInitialized() && readyFlag.value == true

    /** True in a debuggable build. */
    @get:JvmName("loggingEnabled")
    val isLoggingEnabled: Boolean
        get() = isLoggingEnabled()

    @JvmStatic
    fun isLoggingEnabled(): Boolean =
        application?.applicationInfo?.let { it.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0 } ?: false

    // ---- identity values ----
    @JvmStatic
    fun getAppId(): String = provider?.getAppId().orEmpty()

    @JvmStatic
    fun getAppName(): String = provider?.getAppName().orEmpty()

    /**
     * Falls back to the application's package name when the provider is missing or gives null.
     * With neither, the result is empty.
     */
    @JvmStatic
    fun getPackageName(): String = provider?.getPackageName() ?: application?.packageName.orEmpty()

    /**
     * Always empty; no value is read.
     */
    @JvmStatic
    fun getAppKey(): String = ""

    /**
     * Prefers this process's channel. If that is empty, the channel stored by an earlier launch is
     * used, and it is empty when none was ever stored.
     */
    @JvmStatic
    fun getChannelName(): String = channel.ifEmpty { getDeviceInfo() }

    /** The channel the previous launch was set up with ("" before the first set-up). */
    @JvmStatic
    fun getDeviceInfo(): String = prefs()?.getString(KEY_CHANNEL, "").orEmpty()

    @JvmStatic
    fun getDeviceId(): String = provider?.getDeviceId().orEmpty()

    @JvmStatic
    fun getOaid(): String = provider?.getOaid().orEmpty()

    @get:JvmName("oaidText")
    val oaid: String
        get() = getOaid()

    /**
     * Reads the provider's device UUID, not getOaid, so it can differ from the oaid property.
     */
    val oaidValue: String
        get() = provider?.getDeviceUuid().orEmpty()

    /**
     * Returns the provider's token, or empty without a provider.
     */
    @JvmStatic
    fun getAppIdValue(): String = provider?.getToken().orEmpty()

    /**
     * Returns the provider's unique id, or empty without a provider.
     */
    @JvmStatic
    fun getSessionId(): String = provider?.getUniqueId().orEmpty()

    /**
     * Returns the provider's brand, the same value ConfigValue puts in brand.
     */
    @JvmStatic
    fun getSessionKey(): String = provider?.getBrand().orEmpty()

    /** The app version shown in the settings. */
    fun getDefaultValue(): String = provider?.getAppVersion().orEmpty()

    /**
     * 0 before init2. ConfigValue then turns it into the string "0".
     */
    val sdkVersion: Int
        get() = provider?.getSdkVersion() ?: 0

    /** A value kept encoded in the app's configuration, decoded by the provider. */
    @JvmStatic
    fun getEncodedValue(encoded: String): String = provider?.decodeText(encoded).orEmpty()

    /** Default host of the app's services. */
    @get:JvmName("defaultIdValue")
    val defaultId: String
        get() = getDefaultId()

    /**
     * Always empty, so defaultId is empty too.
     */
    @JvmStatic
    fun getDefaultId(): String = ""

    /** Time of the first launch set up on this device. */
    @JvmStatic
    fun getStoreSingle(): Single<Long> = Single.fromCallable { firstLaunchTime() }

    /**
     * Gives 0 both when no context is reachable and when the key was never written.
     */
    private fun firstLaunchTime(): Long = prefs()?.getLong(KEY_FIRST_LAUNCH, 0L) ?: 0L

    /**
     * Uses the application from init2, else ApplicationHolder's. A throwing holder is turned into
     * null, so before any context exists reads give defaults and writes are skipped.
     */
    private fun prefs() = (application ?: runCatching { ApplicationHolder.getApplication() }.getOrNull())
        ?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
