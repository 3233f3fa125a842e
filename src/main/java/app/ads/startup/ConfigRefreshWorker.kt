/*
 * Runs a task that refreshes the account and, once attemptCount is above zero, first resets a
 * handler fetched from ObjectRegistry. It computes its delay by the same rule as
 * CachedConfigWorker, from its own persisted TimedResult record. It reads the window through
 * getLongSetting, also in seconds with a default of 21600. attemptCount lives in the companion, so
 * it is shared by every instance. onStateChanged increments it whatever the enabled flag, and
 * refreshAccount receives attemptCount > 0 as its retry flag.
 */
package app.ads.startup

import com.zc.dc.ORIM
import app.config.model.SettingsReader
import app.api.model.SessionViewModel
import app.signature.EventCategory
import app.databinding3.ObjectRegistry
import app.core.base.module.env.IdSetter
import app.log.AppLogger
import app.prefs.PreferenceFacade
import app.sync.retry.TaskBase
import com.zc.dc.ORIM as StringDecoder

class ConfigRefreshWorker : TaskBase() {

    override suspend fun awaitReady(): Boolean {
        AppLogger.log(EventCategory.TASKS, ORIM.decrypt(byteArrayOf(), 156), StringDecoder.decode(byteArrayOf(), 124) + attemptCount)

        // On a retry, reset the registered handler first
        if (attemptCount > 0) {
            // The cast targets a nullable type, so a null lookup skips the reset, but a non-null
            // object that is not an IdSetter throws ClassCastException.
            val helper = ObjectRegistry.navigate(StringDecoder.decode(byteArrayOf(), 160)) as IdSetter?
            helper?.reset()
        }

        return SessionViewModel.getInstance().refreshAccount(attemptCount > 0)
    }

    override fun getTag(): String = ORIM.decrypt(byteArrayOf(), 23)

    override fun getDelayMillis(retryCount: Int): Long {
        val windowMs = windowMs
        val nanoTime = cachedConfig.isBrandOne()
        val value = cachedConfig.getValueCache()

        AppLogger.log(EventCategory.TASKS, ORIM.decrypt(byteArrayOf(), 217), ORIM.decrypt(byteArrayOf(), 205) + value + ORIM.decrypt(byteArrayOf(), 227) + nanoTime + StringDecoder.decode(byteArrayOf(), 99) + windowMs)
        // With value true and nanoTime equal to the 21,600,000 window, the delay is 0. One
        // millisecond more falls back to 300,000.
        return if (value && nanoTime <= windowMs) windowMs - nanoTime else FIVE_MINUTES_MS
    }

    override fun onStateChanged(enabled: Boolean) {
        attemptCount++
    }

    companion object {
        @JvmField
        val keyName: String = ORIM.decrypt(byteArrayOf(), 134)
        @JvmField
        val logTag: String = ORIM.decrypt(byteArrayOf(), 69)
        var cachedConfig: TimedResult = PreferenceFacade.getSerializable(StringDecoder.decode(byteArrayOf(), 108), TimedResult::class.java)
            ?: TimedResult(0L, true)
            set(result) {
                field = result
                PreferenceFacade.putSerializable(ORIM.decrypt(byteArrayOf(), 1), result)
            }
        const val SIX_HOURS_MS = 21600000L
        private const val FIVE_MINUTES_MS = 5 * 60 * 1000L
        var attemptCount: Int = 0

        /**
         * Converted from seconds on every access, so a changed setting applies to the next delay
         * computed.
         */
        private val windowMs: Long
            get() = SettingsReader.getLongSetting(21600L) * 1000L
    }
}
