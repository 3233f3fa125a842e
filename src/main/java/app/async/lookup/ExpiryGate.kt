/*
 * Tracks whether a session expiry time has passed and keeps the result in preferences and a
 * LiveData. The expiry, in seconds, is compared with the anchor store's local elapsed clock. While
 * time remains, ExpiryTask is scheduled to run just after it and re-checks through isActiveAsync.
 * Listener callbacks persist and post the new state, and isBlocked reads it back, treating a
 * missing service as blocked.
 */
package app.async.lookup

import androidx.lifecycle.MutableLiveData
import com.zc.dc.ORIM
import java.util.concurrent.TimeUnit
import app.base.common.core.support.log.Logger2
import app.cache.kv.PrefsStore
import app.feature.core.service.api.SessionTokens
import app.feature.core.service.api.TaskListener
import app.sessiontimer.AnchorStore
import app.sync.retry.ReflectiveWorker
import com.zc.dc.ORIM as StringDecoder

object ExpiryGate {

    // Сервис не подключён: ленивое значение всегда null
    private val serviceHolder = lazy<SessionTokens?> { null }
    val service: SessionTokens? by serviceHolder

    var counter = 0

    /**
     * Read once on first access; the stored flag defaults to true when no service is present.
     */
    private val enabledHolder = lazy<Boolean>{
        PrefsStore.getBoolean(
            StringDecoder.decode(byteArrayOf(),125), service == null
        )
    }
    val enabled:Boolean
        get() = enabledHolder.value

    /**
     * Seeded from the stored flag, so the first use of this object reads preferences.
     */
    private val liveState = MutableLiveData(enabled)
    val liveData:MutableLiveData<Boolean>
        get() = liveState

    private val keyOne = ORIM.decrypt(byteArrayOf(),244)
    private val keyTwo = ORIM.decrypt(byteArrayOf(),197)

    /**
     * Both values are in seconds. For example, expiry 100 and current 40 return true and schedule
     * a re-check 61000 ms later. A zero or negative expiry returns false without scheduling.
     */
    private fun updateRemaining(expiry:Long):Boolean {
        if(expiry <= 0 ) return false
        val current  = TimeUnit.MILLISECONDS.toSeconds(AnchorStore.instance.getLocalElapsed())
        val remaining = expiry - current > 0
        if(remaining){
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(),192)).notice(StringDecoder.decode(byteArrayOf(),252) +
                    (expiry - current + 1) * 1000 + StringDecoder.decode(byteArrayOf(),208) + (current * 1000))
            // повторная проверка через оставшееся время плюс секунда
            ReflectiveWorker.scheduler.schedule(
                ExpiryTask::class.java,
                (expiry - current + 1) * 1000
            )
        }
        return remaining
    }


    // вызывай из корутины
    suspend fun isActiveAsync(): Boolean {
        val svc = service ?: return true
        val expiry = svc.fetchExpiry()
        // True once the expiry has passed or is not positive.
        return !updateRemaining(expiry)
    }

    fun registerListener() {
        service?.addListener(ExpiryListener())
    }

    class ExpiryListener : TaskListener {
        override fun onExpiryChanged(time: Long) {
            val enable = !updateRemaining(time)
            Logger2.getLogger(StringDecoder.decode(byteArrayOf(),116)).notice(StringDecoder.decode(byteArrayOf(),20)+enable)
            PrefsStore.putBoolean(StringDecoder.decode(byteArrayOf(),248), enable)
            // postValue lets the callback come from any thread, but the value lands on the main
            // thread later, so an immediate isBlocked may still see the old one.
            liveData.postValue(enable)
        }
    }
    fun isBlocked(): Boolean {
        if(isServiceMissing()){
            Logger2.logDebugMsg(ORIM.decrypt(byteArrayOf(),132))
            return true
        }
        // A null value counts as not blocked.
        return liveData.value == true
    }

    fun isServiceMissing(): Boolean = service == null


    fun reportProgress(i: Int, total: Int) {
        service?.report(i, total)
    }
}
