/*
 * Ends a splash screen when a session appears or when a network-dependent delay runs out, then
 * passes true to the caller's callback. show stores the callback, observes the session LiveData
 * for the activity's lifetime and launches a delay coroutine in the activity's lifecycle scope.
 * Both paths end in finishSplash, which records the finish time, calls the callback, then clears
 * both the callback and the job. A later trigger therefore still logs and records the time but
 * calls nothing. The instance is a lazy singleton, so its callback and job are shared by every
 * caller of getInstance.
 */
package app.ads.splash2

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.ads.prefs.SplashPrefs
import app.api.model.SessionViewModel
import app.base.common.core.support.log.Logger2 as DebugLog
import app.cache2.Callback3
import com.zc.dc.ORIM as StringDecoder
import app.databinding.layouts.AppSdk
import app.sdk.core.feature.cache.CacheFacade
import app.global.ApplicationHolder
import app.network.Connectivity
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdManager private constructor() {
    
    private var job: Job? = null
    private var callback: Callback3<Boolean>? = null
    
    fun show(activity: FragmentActivity, callback: Callback3<Boolean>) {
        this.callback = callback
        CacheFacade.resume()
        // Finish early as soon as a session becomes available
        SessionViewModel.current().getSessionLiveData().observe(activity) { session ->
            if (session != null) {
                finishSplash(StringDecoder.decode(byteArrayOf(), 128))
            }
        }
        job = activity.lifecycleScope.launch {
            val delayMillis = getDelayMillis()
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 154), ORIM.decrypt(byteArrayOf(), 155) + delayMillis)
            delay(delayMillis)
            // Passing true skips the session check, so the timeout finishes the splash even when
            // no session exists.
            finishSplash(ORIM.decrypt(byteArrayOf(), 80), true)
        }
        val tag = ORIM.decrypt(byteArrayOf(), 69)
        val startNs = System.currentTimeMillis()
        AppSdk.runPending()
        DebugLog.debug(StringDecoder.decode(byteArrayOf(), 246), "[" + tag + ORIM.decrypt(byteArrayOf(), 243) + (System.currentTimeMillis() - startNs) + ORIM.decrypt(byteArrayOf(), 47))
    }
    
    fun getDelayMillis(): Long {
        // Offline returns 0, so the splash ends at once; online, a stored 300 becomes 1000, while
        // a stored 2500 stays 2500.
        if (!Connectivity.isNetworkAvailable(ApplicationHolder.getApplication())) {
            return 0L
        }
        var value = SplashPrefs.getInstance().getSplashDelay()
        if (value < 1000) {
            value = 1000L
        }
        // The configured value, at least one second
        return value
    }
    
    private fun finishSplash(reason: String, from: Boolean = false): Boolean {
        Logger2.logInfo(ORIM.decrypt(byteArrayOf(), 235), ORIM.decrypt(byteArrayOf(), 175) + reason + ORIM.decrypt(byteArrayOf(), 239) + from)
        // A session-triggered finish also needs getMutableB to be non-null; if it is null, the
        // observer's call returns false and the splash waits for the timeout.
        if (!from && !ensureSession()) {
            return false
        }
        Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 147), StringDecoder.decode(byteArrayOf(), 186))
        SplashPrefs.getInstance().setLastSplashTime(System.currentTimeMillis())
        val cb = callback
        cb?.accept(true)
        callback = null
        // Cancelling the job stops a pending timeout from finishing the splash a second time.
        job?.cancel()
        job = null
        return true
    }
    
    private fun ensureSession(): Boolean {
        if (SessionViewModel.current().getMutableB() == null) {
            Logger2.logInfo(StringDecoder.decode(byteArrayOf(), 94), ORIM.decrypt(byteArrayOf(), 228))
            return false
        }
        return true
    }
    
    companion object {
        private val tag = ORIM.decrypt(byteArrayOf(), 229)
        
        fun getInstance(): SplashAdManager {
            return INSTANCE.value
        }
        private val INSTANCE = lazy { SplashAdManager() }
    }
}
