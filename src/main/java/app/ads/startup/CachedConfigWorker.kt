/*
 * Runs a task that refreshes the session and schedules its next run from a persisted TimedResult
 * record. The window is a seconds setting (default 21600) times 1000. The delay is the window
 * minus the record's stored time, or five minutes when the record's flag is false or its time is
 * past the window. The task is enabled only while a cache delegate exists and the cache is not
 * intercepting. Each state change increments retryCount, and refreshSession receives retryCount >
 * 0 as its retry flag.
 */
package app.ads.startup

import com.zc.dc.ORIM
import app.config.model.SettingsReader
import app.api.model.SessionViewModel
import app.sdk.core.feature.cache.CacheFacade
import app.signature.EventCategory
import app.log.AppLogger
import app.prefs.PreferenceFacade
import app.sync.retry.TaskBase
import com.zc.dc.ORIM as StringDecoder

class CachedConfigWorker : TaskBase() {

    private val windowMs: Long
        get() = SettingsReader.getLongSettingE(21600L) * 1000L

    override suspend fun awaitReady(): Boolean {
        AppLogger.log(EventCategory.TASKS, StringDecoder.decode(byteArrayOf(), 68), ORIM.decrypt(byteArrayOf(), 2) + retryCount)
        return SessionViewModel.getInstance().refreshSession(retryCount > 0)
    }

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 75)

    override fun getDelayMillis(retryCount: Int): Long {
        val windowMs = windowMs
        val cachedTime: Long = cachedConfig.isBrandOne()
        val response = cachedConfig.getValueCache()
        AppLogger.log(EventCategory.TASKS, StringDecoder.decode(byteArrayOf(), 178), ORIM.decrypt(byteArrayOf(), 130) + response + StringDecoder.decode(byteArrayOf(), 142) + cachedTime + StringDecoder.decode(byteArrayOf(), 216) + windowMs)
        // Example: with a window of 21,600,000 and cachedTime of 600,000 the delay is 21,000,000
        // ms. A cachedTime of 30,000,000 exceeds the window and gives 300,000.
        return if (response && cachedTime <= windowMs) windowMs - cachedTime else FIVE_MINUTES_MS
    }

    /**
     * Both conditions must hold; a null delegate disables the task whatever intercept() would
     * return.
     */
    override fun isEnabled(): Boolean = CacheFacade.getDelegate() != null && !CacheFacade.intercept()

    override fun onStateChanged(enabled: Boolean) {
        retryCount++
    }

    companion object {
        @JvmField
        val logTag: String = ORIM.decrypt(byteArrayOf(), 1)
        @JvmField
        val keyName: String = StringDecoder.decode(byteArrayOf(), 226)
        /**
         * Read from preferences once when the companion initializes, falling back to
         * TimedResult(0L, true); each assignment updates the field and writes the record back.
         */
        var cachedConfig: TimedResult = PreferenceFacade.getSerializable(ORIM.decrypt(byteArrayOf(), 144), TimedResult::class.java)
            ?: TimedResult(0L, true)
            set(result) {
                field = result
                PreferenceFacade.putSerializable(ORIM.decrypt(byteArrayOf(), 92), result)
            }
        /**
         * Equals the default window: 21600 s × 1000.
         */
        const val SIX_HOURS_MS = 21600000L
        const val FIVE_MINUTES_MS = 5 * 60 * 1000L
        private var retryCount: Int = 0
    }
}
