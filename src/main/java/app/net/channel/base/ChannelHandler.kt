/*
 * Handles AdManager2 ad callbacks for one endpoint as a LoadChannel, logging each one and turning
 * some into actions. The start time is set at construction from the SdkConfig item timeout. open
 * and onFinish dispatch started, with dismissed first under the conditions below. onClose may
 * store the request as a BannerAd in ReadyAdCache, and it dispatches timedOut unless the channel
 * is fully settled. The error and loaded callbacks only log.
 */
package app.net.channel.base

import ad.manager.AdManager2
import ad.manager.AdRequest
import ad.manager.ReportInfo
import app.ads.banner2.ActionType
import app.ads.banner2.BannerAd
import app.ads.cache.ReadyAdCache
import app.ads.loader.SdkConfig
import app.bridge.ui.RequestHelper
import app.log.AppLogger
import app.net.session.AuthToken
import app.settings2.Settings2
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

open class ChannelHandler(
    private val endpoint: AuthToken
) : LoadChannel(), AdManager2.AdCallback {

    private val label = StringDecoder.decryptString(byteArrayOf(), 138) + endpoint.name + "]"

    init {
        val timeout = SdkConfig.getInstance().getItemTimeout(endpoint)
        setStartTime(timeout)
    }

    override fun open() {
        AppLogger.log(Settings2, label, ORIM.decrypt(byteArrayOf(), 16))
        // Dismissed is reported before started is dispatched, so the started action comes last.
        reportAction(ActionType.dismissed, ORIM.decrypt(byteArrayOf(), 77))
        dispatchAction(ActionType.started)
    }

    /**
     * Errors are only logged; no action is dispatched and the state does not change.
     */
    override fun onError(info: ReportInfo?) {
        AppLogger.log(Settings2, label,
            StringDecoder.decryptString(byteArrayOf(), 83) + info?.toJson())
    }

    override fun onFinish() {
        AppLogger.log(Settings2, label,
            StringDecoder.decryptString(byteArrayOf(), 145) + channelName() +
                    StringDecoder.decryptString(byteArrayOf(), 156))
        // Dismissed is sent only while the channel is not active. Started and markStarted always
        // follow.
        if (!isActive()) dispatchAction(ActionType.dismissed)
        dispatchAction(ActionType.started)
        markStarted()
    }

    override fun onShowError(request: AdRequest?, info: ReportInfo?) {
        AppLogger.log(Settings2, label,
            ORIM.decrypt(byteArrayOf(), 43) + RequestHelper.toLogString(request) +
                    StringDecoder.decryptString(byteArrayOf(), 125) + info?.toJson())
    }

    override fun onClose(request: AdRequest?) {
        AppLogger.log(Settings2, label,
            ORIM.decrypt(byteArrayOf(), 54) + requestKey() + ORIM.decrypt(byteArrayOf(), 237) +
                    channelName() + ORIM.decrypt(byteArrayOf(), 114))

        // adInfo can be null; the safe calls keep the log line from throwing.
        val adInfo = AdManager2.instance.getAdInfoByParam(request)
        AppLogger.log(Settings2, label,
            ORIM.decrypt(byteArrayOf(), 45) + adInfo +
                    ORIM.decrypt(byteArrayOf(), 249) + adInfo?.slotId() +
                    ORIM.decrypt(byteArrayOf(), 178) + adInfo?.placement() + ']')

        // Caching needs a non-null request and an endpoint type that RequestHelper allows. The
        // banner is keyed by endpoint.value, and ReadyAdCache.acquireReady is where it can later
        // be taken as a ready ad.
        if (request != null && RequestHelper.isAllowedUrl(endpoint.type)) {
            RequestHelper.dispatchAction(request, ActionType.cached)
            val banner = BannerAd(endpoint, request)
            ReadyAdCache.getInstance().addEntry(endpoint.value, banner)
        }

        // TimedOut fires unless active, ready and complete all hold. For example, a channel that
        // is active and ready but not complete still gets timedOut.
        if (!isActive() || !isReady() || !isComplete()) {
            dispatchAction(ActionType.timedOut)
        }
    }

    override fun onLoaded() {
        AppLogger.log(Settings2, label,
            ORIM.decrypt(byteArrayOf(), 39) + channelName() +
                    StringDecoder.decryptString(byteArrayOf(), 107))
    }
}
