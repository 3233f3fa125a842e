/*
 * Lifecycle-bound task that lazily builds a PageRequest for a Connection and AuthToken. It
 * forwards each state event that carries a session to onResult, wrapped in Tagged together with
 * the connection. isSupported runs a chain of checks: a banner ad must be present, and the store
 * listener must exist and accept this task's string form. It logs and returns false at the first
 * failed check, throws if the request is restricted, and otherwise returns the ad's start result.
 * close and performStart both act on the same lazily created request.
 */
package app.lifecycle2

import app.core.ads.lifecycle2.banner2.ActionType
import app.core.ads.lifecycle2.worker.request.BaseRequest
import ad.model.PageRequest
import app.cache2.Callback3
import app.cache2.EventConsumer
import app.log.AppLogger
import app.feed.card.Tagged
import app.net.session.AuthToken
import app.net.session.Connection
import app.settings2.Settings2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class SessionTask(
    private val appContext: Connection,
    private val config: AuthToken,
    private val onResult: Callback3<Tagged<Connection>>,
) : LifecycleBinder(appContext.getLifecycleOwner()) {

    /**
     * Built at construction, so config.getName() is read once; a later name change does not update
     * the tag.
     */
    private val logTag = ORIM.decrypt(byteArrayOf(), 37) +  config.getName() + "]"

    private val worker = lazy {
        PageRequest(appContext, config, object : EventConsumer<ActionType, String> {
            override fun accept(action: ActionType, state: String) {
                dispatchState(action, state)
            }
        })
    }

    override fun close() {
        super.close()
        // If the request was never used, getConfig creates the PageRequest here only so it can be
        // closed.
        getConfig().close()
    }

    override fun dispatchState(action: ActionType, state: String) {
        super.dispatchState(action, state)
        action.getSession()?.let { session ->
            onResult.accept(Tagged(appContext,  session, state))
        }
    }

    override fun isSupported(): Boolean {
        AppLogger.log(Settings2, logTag, StringDecoder.decrypt(byteArrayOf(), 226))

        val ad = getConfig().getBannerAd() ?: run {
            AppLogger.log(Settings2, logTag, ORIM.decrypt(byteArrayOf(), 212))
            return false
        }

        val listener = getStore().getListener() ?: run {
            AppLogger.log(Settings2, logTag, ORIM.decrypt(byteArrayOf(), 126))
            return false
        }

        if (!listener.accepts(this.toString())) {
            AppLogger.log(Settings2, logTag, ORIM.decrypt(byteArrayOf(), 236))

            return false
        }

        if (getConfig().isRestricted())
            throw (Exception(StringDecoder.decrypt(byteArrayOf(), 232)))

        return ad.start(appContext, this.getStore(), getConfig())
    }

    override fun performStart() {
        AppLogger.log(Settings2, logTag, ORIM.decrypt(byteArrayOf(), 120))
        getConfig().reset()
    }

    override fun getConfig(): BaseRequest = worker.value
}
