/*
 * Connects named slots to the mediation singleton. A load registers the slot's callback, opens it
 * and asks AdManager for the slot. A SlotListener bound to that name later routes the outcome
 * through finish to whichever callback is registered under the name at that moment. Showing keeps
 * a SessionState per request id so that a later click reaches that session, and releaseAd drops
 * the session and closes the request. Both maps are concurrent, and registering again for a name
 * replaces the earlier callback.
 */
package ad.manager

import android.view.View
import app.ads.banner2.ActionType
import app.ads.banner2.ViewHost
import app.net.channel.base.LoadChannel
import app.net.channel.base.SessionState
import oooO0OO.oo00Oooo.O0000.nativead.AdData
import java.util.concurrent.ConcurrentHashMap

/**
 * The slot layer's side of the mediation: loads by slot name through [AdManager] and tells the slot's [AdCallback]
 * how the load went; shows a loaded request in a [ViewHost] and keeps the page session it is shown for.
 */
class AdManager2 private constructor() {

    interface AdCallback {
        fun open()
        fun onError(info: ReportInfo?)
        fun onFinish()
        fun onShowError(request: AdRequest?, info: ReportInfo?)
        fun onClose(request: AdRequest?)
        fun onLoaded()
    }

    private val callbacks = ConcurrentHashMap<String, AdCallback>()
    private val sessions = ConcurrentHashMap<Int, SessionState>()

    fun loadAd(name: String, callback: AdCallback) = loadAdWithSize(name, callback, 0, 0)

    /**
     * Width and height are 0 when called from loadAd. The callback is registered before open(), so
     * a listener that fires during loadSlot already finds it. When loadSlot returns null, the
     * failure goes straight through finish with a "no ad config" ReportInfo.
     */
    fun loadAdWithSize(name: String, callback: AdCallback, width: Int, height: Int) {
        registerCallback(name, callback)
        callback.open()
        AdManager.getInstance().loadSlot(name, width, height, SlotListener(name))
            ?: finish(name, null, ReportInfo("", name, "no ad config", ""))
    }

    fun registerCallback(name: String, callback: AdCallback?) {
        // A null callback unregisters the name, after which load results and show errors for that
        // slot are dropped.
        if (callback == null) callbacks.remove(name) else callbacks[name] = callback
    }

    fun registerListener(request: AdRequest, session: SessionState?) {
        if (session == null) sessions.remove(request.requestId) else sessions[request.requestId] = session
    }

    fun getAdInfoByParam(request: AdRequest?): AdData? = request?.nativeAd

    fun releaseAd(request: AdRequest) {
        sessions.remove(request.requestId)
        AdManager.getInstance().closeAd(request)
    }

    fun showWithCallback(url: String, request: AdRequest, host: ViewHost, session: SessionState?) {
        registerListener(request, session)
        AdManager.getInstance().showAd(request, object : AdHost(host.activity) {
            override fun onAdViewReady(adView: View, template: String) = host.attach(adView, url)
        })
    }

    fun getReadyParam(name: String): AdRequest? = AdManager.getInstance().getReadyRequest(name)

    fun isADReady(name: String): Boolean = AdManager.getInstance().isADReady(name)

    // Success: the channel learns it loaded and is complete, then gets the request; failure: the error.
    private fun finish(name: String, request: AdRequest?, info: ReportInfo?) {
        // With no callback under the name, the outcome is dropped silently.
        val callback = callbacks[name] ?: return
        // Only callbacks that also implement LoadChannel get the action dispatches; the plain
        // AdCallback methods run either way.
        val channel = callback as? LoadChannel
        if (request != null) {
            channel?.dispatchAction(ActionType.LOADED)
            channel?.dispatchAction(ActionType.COMPLETE)
            callback.onFinish()
            callback.onClose(request)
            callback.onLoaded()
        } else {
            callback.onError(info)
            channel?.reportAction(ActionType.FAILED, info?.content ?: "")
            channel?.dispatchAction(ActionType.COMPLETE)
            callback.onFinish()
        }
    }

    private inner class SlotListener(private val name: String) : AdRequest.Listener {
        override fun onLoaded(request: AdRequest) = finish(name, request, null)

        override fun onLoadFailed(request: AdRequest, info: ReportInfo?) = finish(name, null, info)

        override fun onShowFailed(request: AdRequest, info: ReportInfo?) {
            callbacks[name]?.onShowError(request, info)
        }

        override fun onClicked(request: AdRequest) {
            // Clicks reach the session stored by showWithCallback for this request id; after
            // releaseAd, or when the stored session was null, they are ignored.
            sessions[request.requestId]?.notifyClick()
        }
    }

    companion object {
        @JvmField
        val instance = AdManager2()

        @JvmStatic
        fun getInstance(): AdManager2 = instance
    }
}
