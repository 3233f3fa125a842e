/*
 * Runs as a retry-framework task that resumes and then pauses the ad cache, logs, and stamps the
 * current time as the last refresh. The delay before the next run follows the SDK config response
 * held in live data. It is one hour when that response is present and OK, and five minutes
 * otherwise, so missing or failed config is retried sooner.
 */
package app.ads.startup

import com.zc.dc.ORIM
import app.cache3.Logger2
import app.ads.loader.AdCacheManager
import app.ads.loader.SdkConfig
import app.prefs.PreferenceFacade
import app.cache2.ApiResponse
import app.net.session.TextItemList
import app.sync.retry.TaskBase
import com.zc.dc.ORIM as StringDecoder

class BackgroundRefreshWorker : TaskBase() {

    // The setter keeps the value and persists it; the getter always reads the persisted value
    private var lastRefreshMs: Long = 0L
        get() = PreferenceFacade.getLong(StringDecoder.decode(byteArrayOf(), 190), 0L)
        set(value) {
            field = value
            PreferenceFacade.putLong(ORIM.decrypt(byteArrayOf(), 50), value)
        }

    override suspend fun awaitReady(): Boolean {
        AdCacheManager.get().onResume()
        AdCacheManager.get().onPause()
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 2), ORIM.decrypt(byteArrayOf(), 201))
        // Assigning through the setter writes the time to preferences as well as to the backing
        // field.
        lastRefreshMs = System.currentTimeMillis()
        return true
    }

    override fun getTag(): String = StringDecoder.decode(byteArrayOf(), 2)

    override fun getDelayMillis(retryCount: Int): Long {
        val textItemList: ApiResponse<TextItemList?>? = SdkConfig.getInstance().configLiveData.value
        // A null value, as before config has loaded, or a non-OK response gives 300,000 ms;
        // retryCount plays no part.
        return if (textItemList != null && textItemList.isOk()) ONE_HOUR_MS else FIVE_MINUTES_MS
    }

    companion object {
        @JvmField
        val workName: String = StringDecoder.decode(byteArrayOf(), 247)
        @JvmField
        val workerKey: String = ORIM.decrypt(byteArrayOf(), 250)
        private const val ONE_HOUR_MS = 60L * 60L * 1000L
        private const val FIVE_MINUTES_MS = 5L * 60L * 1000L
    }
}
