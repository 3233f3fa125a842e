/*
 * Decides whether the splash ad path runs and publishes each decision through adLiveData.
 * Observers registered in init pass config updates and the SDK ready flag into tryShowAd.
 * tryShowAd checks the SDK state, the stored switch and the push setting, then either reuses a
 * stored cooldown result or recomputes it against an elapsed time. Each decision is stored,
 * reported as an event and posted, and a running cooldown schedules a StartupAdTask that calls
 * tryShowAd again.
 */
package app.ad.splash

import androidx.annotation.MainThread
import androidx.collection.ArrayMap
import app.ad.splash.SettingsStore.INSTANCE as SettingsStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.model.SessionViewModel
import app.base.core.config.constants.AppConstants
import com.zc.dc.ORIM as StringDecoder
import app.config.model.PermissionConfig
import app.databinding.layouts.AppSdk
import app.databinding.layouts.EventReporter
import app.base.common.core.support.log.Logger2
import app.sessiontimer.AnchorStore
import app.sign.model.AdConfigResult
import app.sync.retry.ReflectiveWorker.Companion.scheduler as TaskScheduler
import com.zc.dc.ORIM

/**
 * setEnabled writes enabled to SettingsStore, and the field is read back from there when the
 * object initializes. Because tryShowAd requires enabled, one false decision makes every later
 * call false until setEnabled(true) is called.
 */
object SplashAdManager {

    private val tag = AppConstants.logPrefix()

    /** 默认冷却时长（秒），即一天；使用前转换为毫秒 */
    private const val secondsPerDay = 24 * 60 * 60L

    /** 冷却时间（毫秒），由远程配置更新 */
    private var cooldownMillis: Long = -1L   // -1 表示尚未从远程拉取到配置

    /** 最近一次决策结果 */
    private val adLiveData = MutableLiveData(true)

    /** 决策开关，初值取自本地存储 */
    private var enabled = SettingsStore.isPrivacyAccepted()

    // ---- 决策结果 ----
    fun getAdLiveData(): LiveData<Boolean> {
        // Holds true until the first decision; tryShowAd replaces it on every call.
        return adLiveData
    }



    // ---- 入口 ----
    fun init() {
        // 配置更新时刷新冷却时间并重新决策
        SessionViewModel.getInstance().pageListLiveData.observeForever { result: AdConfigResult<*>? ->
            onConfigChanged(result)
        }

        // 就绪标志变为 true 时重新决策
        AppSdk.getReadyFlag().observeForever { ready ->
            onEnabledChanged(ready)
        }

        // 初始触发一次决策
        tryShowAd()
    }

    /**
     * A null result, config or nqdtValue returns with no new decision. Otherwise the value is read
     * as seconds: "3600" gives 3_600_000 ms, and an unparsable value falls back to 86_400_000 ms.
     */
    private fun onConfigChanged(result: AdConfigResult<*>?) {
        val config = result?.config as PermissionConfig? ?: return
        val nqdtValue = config.nqdtValue ?: return
        cooldownMillis = (nqdtValue.toLongOrNull() ?: secondsPerDay) * 1000L
        tryShowAd()
    }

    private fun onEnabledChanged(state: Boolean) {
        if (state) tryShowAd()
    }

    val isEnabled: Boolean
        get() {
            return enabled
        }

    // ---- 核心逻辑 ----

    @MainThread
    @Synchronized
    fun tryShowAd() {
        val shouldShow: Boolean
        val sdk = AppSdk

        // An enabled SDK or an off switch gives false without touching the cooldown.
        if (!sdk.isEnabled() && isEnabled) {
            if (SettingsStore.isPushEnabled()) {
                Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 207))
                shouldShow = false
            } else {
                val cooldownPassed: Boolean
                // With no config yet, the cooldown counts as not passed, so the result is true.
                if (cooldownMillis < 0) {
                    // 尚未拉取到冷却配置
                    Logger2.logInfoLine(tag + ORIM.decrypt(byteArrayOf(), 63) + cooldownMillis + "]")
                    cooldownPassed = false
                } else {
                    val savedVal = getSavedTimestamp()
                    // The stored value is the last cooldown length seen, not a time. When the
                    // remote length changes, the old stored result no longer applies, so the new
                    // length is saved and the check runs again.
                    if (cooldownMillis != savedVal) {
                        // 冷却配置已变化：记录新值后重新检查
                        saveTimestamp(cooldownMillis)
                        cooldownPassed = isCooldownExpired
                    } else if (getSavedTimestamp() == cooldownMillis && isAdFlagSet()) {
                        // 配置未变且上次检查时冷却已过
                        Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 193))
                        // A stored passed result is reused without reading the clock or
                        // scheduling.
                        cooldownPassed = true
                    } else {
                        cooldownPassed = isCooldownExpired
                    }
                }
                // The result is inverted. With a 86_400_000 ms cooldown and 3_600_000 elapsed, the
                // cooldown is still running, so the result is true; once it has passed, the result
                // is false.
                shouldShow = !cooldownPassed
            }
        } else {
            shouldShow = false
        }

        // 记录结果并上报埋点
        Logger2.logInfoLine(ORIM.decrypt(byteArrayOf(), 207) + shouldShow)
        setEnabled(shouldShow)
        if (shouldShow) {
            EventReporter.report(
                ORIM.decrypt(byteArrayOf(), 86),
                mapOf(ORIM.decrypt(byteArrayOf(), 61) to StringDecoder.decode(byteArrayOf(), 194), ORIM.decrypt(byteArrayOf(), 124) to sdk.configValue.storeSingle.toString())
            )
        } else {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 74),
                mapOf(StringDecoder.decode(byteArrayOf(), 106) to sdk.configValue.storeSingle.toString(), StringDecoder.decode(byteArrayOf(), 205) to cooldownMillis.toString())
            )
        }
        // setValue must run on the main thread; StartupAdTask calls in through Dispatchers.Main.
        adLiveData.setValue(shouldShow)
    }

    /**
     * Each read may call schedule and always overwrites the stored result, so tryShowAd reads it
     * at most once per call; a cooldown of 0 counts as passed at once.
     */
    private val isCooldownExpired: Boolean
        /**
         * 检查冷却是否已过；未过时安排到期后重新执行 [StartupAdTask]，并保存检查结果。
         *
         * @return true 表示冷却已过
         */
        get() {
            var shouldShow = true
            if (cooldownMillis != 0L) {
                val now: Long = AnchorStore.instance.getLocalElapsed()
                // With a 86_400_000 ms cooldown and 3_600_000 elapsed, remaining is 82_800_000, so
                // the task is scheduled after that delay; exactly 0 remaining counts as passed.
                val remaining = cooldownMillis - now
                Logger2.logInfoLine(ORIM.decrypt(byteArrayOf(), 95) + now + StringDecoder.decode(byteArrayOf(), 77) + cooldownMillis)
                if (remaining > 0) {
                    // 冷却未过：到期后重新执行启动页广告任务
                    TaskScheduler.schedule(StartupAdTask::class.java, remaining)
                }
                shouldShow = remaining <= 0
            }
            Logger2.logInfoLine(tag + ORIM.decrypt(byteArrayOf(), 163) + shouldShow + StringDecoder.decode(byteArrayOf(), 27) + cooldownMillis + "]")
            // The reuse branch of tryShowAd trusts this result while the cooldown length stays
            // unchanged.
            saveFlag(shouldShow)
            return shouldShow
        }

    /** 上次冷却检查的结果（true 表示已过） */
    private fun isAdFlagSet(): Boolean {
        return SettingsStore.isNightMode()
    }

    /** 保存冷却检查的结果 */
    private fun saveFlag(flag: Boolean) {
        SettingsStore.setNightMode(flag)
    }

    /** 读取上次记录的冷却配置值（毫秒） */
    private fun getSavedTimestamp(): Long {
        return SettingsStore.getLastSyncTime()
    }

    /** 记录当前冷却配置值，作为对比基准 */
    private fun saveTimestamp(value: Long) {
        SettingsStore.setLastSyncTime(value)
    }

    // ---- 更新并持久化决策开关 ----
    fun setEnabled(value: Boolean) {
        SettingsStore.setPrivacyAccepted(value)
        enabled = value
    }

    // ---- 上报参数构建 ----
    private fun buildReportParams(datasetRequestType: String, environmentFlags: Int): Map<String, String> {
        val params = ArrayMap<String, String>()
        params[ORIM.decrypt(byteArrayOf(), 205)] = environmentFlags.toString()
        params[ORIM.decrypt(byteArrayOf(), 240)] = datasetRequestType
        return params
    }
}
