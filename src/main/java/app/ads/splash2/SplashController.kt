/*
 * Ends a splash wait at whichever comes first: an emission from the session page-list LiveData, or
 * a timer running out. start stores the caller's callback, registers the observer and launches the
 * timer. Both paths meet in complete, which records a timestamp, reports true once and cancels the
 * timer. One shared instance holds this state, so a second start overwrites the callback and job
 * fields of the first.
 */
package app.ads.splash2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.api.model.SessionViewModel
import app.cache2.Callback3
import com.zc.dc.ORIM as StringDecoder
import app.crash.AppLogger
import app.global.ApplicationHolder
import app.network.Connectivity
import app.settings.MmkvStore
import app.sign.model.AdConfigResult
import com.zc.dc.ORIM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashController private constructor() {

    companion object {
        private val TAG = StringDecoder.decrypt(byteArrayOf(0xF6.toByte(),0x8C.toByte(),0x81.toByte(),0xE0.toByte(),0xD8.toByte(),0xF5.toByte(),0x93.toByte(),0x9B.toByte(),0x9C.toByte(),0x9E.toByte(),0x9F.toByte(),0x94.toByte(),0x9E.toByte(),0x97.toByte()),2)

        /**
         * Created on the first read of instance. Kotlin's default lazy mode synchronizes that
         * first creation.
         */
        private val instanceLazy = lazy { SplashController() }

        val instance: SplashController
            get() = instanceLazy.value
    }

    /**
     * Set by start and cleared by complete, so the callback runs at most once per start.
     */
    private var pendingCallback: Callback3<Boolean>? = null
    /**
     * Kept so complete can stop the timer when the observer path finishes first.
     */
    private var delayJob: Job? = null

    // No waiting when the network is unavailable
    val delayMillis: Long
        get() = if (!Connectivity.isNetworkAvailable(ApplicationHolder.getApplication())) 0L else 5000L

    fun start(
        activity: FragmentActivity,
        callback: Callback3<Boolean>,
    ) {
        pendingCallback = callback

        // Tied to the activity's lifecycle. If the LiveData already holds a value, it is delivered
        // once the activity is started, which can end the wait before the timer does. Any
        // emission, null included, ends the wait.
        SessionViewModel.instance().pageListLiveData.observe(activity) {
            onStateChanged(it)
        }

        // Reads delayMillis when the coroutine runs, for example 5000 ms when online or 0 ms when
        // offline. The coroutine is cancelled along with the activity's lifecycle scope.
        delayJob = activity.lifecycleScope.launch {
            val delayTime = delayMillis
            AppLogger.logError(StringDecoder.decrypt(byteArrayOf(0x93.toByte(),0x92.toByte(),0x94.toByte(),0x8E.toByte(),0x95.toByte()),119),StringDecoder.decrypt(byteArrayOf(0xDB.toByte(),0xE0.toByte(),0xEB.toByte(),0xF4.toByte(),0xE6.toByte(),0xEA.toByte(),0x84.toByte(),0x89.toByte(),0x88.toByte(),0xAC.toByte(),0xBD.toByte(),0xB7.toByte(),0xA5.toByte(),0xBE.toByte(),0xBE.toByte(),0xA1.toByte(),0xBD.toByte(),0xB5.toByte()),43) +delayTime)
            // A cancel from complete lands at this suspension point, so the timeout completion
            // below is skipped.
            delay(delayTime)
            complete(ORIM.decrypt(byteArrayOf(0x7D.toByte(),0x7C.toByte(),0x87.toByte(),0x80.toByte(),0x7C.toByte(),0x81.toByte(),0x7E.toByte()),134), true)
        }
    }

    /**
     * Both completion paths end here. The callback receives true whatever forceShowAd is, and no
     * caller shown uses the returned true.
     */
    private fun complete(reason: String, forceShowAd: Boolean = false): Boolean {
        AppLogger.logError(ORIM.decrypt(byteArrayOf(0xE9.toByte(),0x82.toByte(),0xCE.toByte(),0x85.toByte(),0x90.toByte(),0x8B.toByte(),0x78.toByte(),0x7D.toByte()),94),ORIM.decrypt(byteArrayOf(0xC2.toByte(),0x92.toByte(),0xD9.toByte(),0xE0.toByte(),0xEC.toByte(),0xE5.toByte(),0xE3.toByte(),0xF6.toByte(),0xEA.toByte(),0xE9.toByte(),0xAC.toByte(),0xA1.toByte(),0xB3.toByte(),0xBD.toByte(),0x86.toByte(),0xAA.toByte(),0xA8.toByte(),0xA7.toByte(),0xAD.toByte(),0xB8.toByte(),0xB9.toByte(),0xC5.toByte(),0xED.toByte(),0x8B.toByte()),57) + reason +ORIM.decrypt(byteArrayOf(0xDB.toByte(),0xAD.toByte(),0xB0.toByte(),0xB9.toByte(),0xAA.toByte(),0x98.toByte()),159) + forceShowAd)
        // Runs on every call, including later LiveData emissions after the callback has been
        // cleared.
        MmkvStore.instance.setLongB(System.currentTimeMillis())

        pendingCallback?.accept(true)
        pendingCallback = null

        // When the timer coroutine itself calls complete, its job is already finishing, so this
        // cancel has no effect on the result.
        delayJob?.cancel()
        delayJob = null
        return true
    }

    private fun onStateChanged(state: AdConfigResult<*>?) {
        AppLogger.logError(ORIM.decrypt(byteArrayOf(0xB9.toByte(),0xC7.toByte(),0xF8.toByte(),0xC0.toByte(),0x84.toByte(),0xD3.toByte(),0xB4.toByte(),0xB8.toByte()),79),ORIM.decrypt(byteArrayOf(0x86.toByte(),0xDF.toByte(),0xDA.toByte(),0x84.toByte(),0xED.toByte(),0xCC.toByte()),121)+state?.describe())
        complete(ORIM.decrypt(byteArrayOf(0xD0.toByte(),0xA9.toByte(),0xB0.toByte(),0xB7.toByte(),0xA6.toByte(),0xA9.toByte()),179))
    }
}
