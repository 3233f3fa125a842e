/*
 * A scheduled ad-loading task that sets its own timeout, submits itself to AdDispatcher and turns
 * the results it receives into EventConsumer callbacks. LOADED and REFRESHED results go through
 * notifyResult, which may borrow a ready ad from ReadyAdCache before reporting LOADED or FAILED,
 * and then finish the task. TIMED_OUT and FAILED close the task before the raw result is
 * forwarded, and any other result is passed straight to the callback.
 */
package ad.model

import com.zc.dc.ORIM
import app.ads.banner2.ActionType
import app.ads.banner2.BannerAd
import app.ads.cache.ReadyAdCache
import ad.dispatch.AdDispatcher
import app.ads.loader.SdkConfig
import app.net.session.AuthToken
import app.net.session.Connection
import app.log.AppLogger
import app.cache2.EventConsumer
import com.zc.dc.ORIM as StringDecoder

class PageRequest(
    private val session: Connection,
    private val authToken: AuthToken,
    private val callback: EventConsumer<ActionType, String>,
) : AdTask(session, authToken) {
    private val tag: String = ORIM.decrypt(byteArrayOf(), 183) + authToken.name + "]"

    override fun reset() {
        var completedTask = session.startTime
        // A zero startTime is replaced by the per-type timeout from SdkConfig, keyed by
        // authToken.type.
        if (completedTask == 0L) {
            completedTask = SdkConfig.getInstance().getTimeout(authToken.type)
        }
        setTimeout(completedTask)
        // The timeout is set before submitting, so the dispatcher sees the final value.
        AdDispatcher.getInstance().submit(this)
    }

    override fun complete(result: ActionType, s: String) {
        AppLogger.debug(app.settings2.Settings2, tag, StringDecoder.decode(byteArrayOf(), 137) + result + ORIM.decrypt(byteArrayOf(), 197) + s)
        when (result) {
            ActionType.LOADED, ActionType.REFRESHED -> {
                notifyResult(result)
                finish()
            }
            ActionType.TIMED_OUT, ActionType.FAILED -> {
                // Closing first cancels dispatch and closes the ad source before the listener
                // learns of the failure.
                close()
                callback.accept(result, s)
            }
            else -> callback.accept(result, s)
        }
    }

    // 没有已加载的广告时，尝试从缓存中取可用广告
    private fun notifyResult(result: ActionType) {
        var loaded = true
        var str = ""
        if (getAdSource() == null) {
            val acquireReady = ReadyAdCache.getInstance().acquireReady(authToken)
            if (acquireReady == null) {
                // On REFRESHED with nothing cached, str stays empty, so the FAILED callback
                // carries an empty message.
                if (result != ActionType.REFRESHED) {
                    str = StringDecoder.decode(byteArrayOf(), 54) + authToken.name + ORIM.decrypt(byteArrayOf(), 27)
                }
                loaded = false
            } else {
                // This goes through the overridden setAdSource, so the cached ad also gets
                // autoplay turned on.
                setAdSource(acquireReady)
            }
        }
        AppLogger.debug(app.settings2.Settings2, tag, StringDecoder.decode(byteArrayOf(), 56) + loaded + StringDecoder.decode(byteArrayOf(), 99) + str)
        // Only LOADED or FAILED is ever sent from here, whichever result arrived.
        if (loaded) {
            callback.accept(ActionType.LOADED, str)
        } else {
            callback.accept(ActionType.FAILED, str)
        }
    }

    override fun close() {
        super.close()
        AdDispatcher.getInstance().cancel(this)
        // The ad source is closed last, after the base close and the dispatcher cancellation.
        getAdSource()?.close()
    }

    override fun getAdId(): Int {
        return session.retries
    }

    override fun getAdDataInternal(): AuthToken {
        return authToken
    }

    override fun getConfig(): Connection {
        return session
    }

    override fun getPriority(): Int {
        return session.priority
    }

    override fun getSlotCount(): Int {
        return session.timeout
    }

    /**
     * Every ad assigned through this override has autoplay enabled, while null is stored without
     * further action.
     */
    override fun setAdSource(baseAd: BannerAd?) {
        super.setAdSource(baseAd)
        baseAd?.setAutoplay(true)
    }
}
