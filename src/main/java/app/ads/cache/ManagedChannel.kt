/*
 * Runs one ad task for a Connection and AuthToken, and passes lifecycle actions to an optional
 * Callback3 as Tagged values. reset picks a start time and puts the task on AdDispatcher's urgent
 * path. handleEvent closes the task on terminal actions and forwards any action that has a session
 * type. For started it calls reportStatus instead, which makes sure an ad is attached, taking one
 * from ReadyAdCache if needed, before it logs and notifies.
 */
package app.ads.cache

import ad.dispatch.AdDispatcher
import ad.model.AdTask
import app.ads.banner2.ActionType
import app.ads.loader.SdkConfig
import app.cache2.Callback3
import app.feed.card.Tagged
import app.log.AppLogger
import app.net.session.AuthToken
import app.net.session.Connection
import app.settings2.Settings2
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

class ManagedChannel(
    private val connection: Connection,
    private val endpoint: AuthToken,
    private val callback: Callback3<Tagged<Connection>>? = null
) : AdTask(connection, endpoint) {

    private val label = ORIM.decrypt(byteArrayOf(), 1) + endpoint.name + "]"

    override fun getConfig(): Connection = connection

    override fun getAdDataInternal(): AuthToken = endpoint

    /**
     * This is the smallest Int, so no task can report a lower priority.
     */
    override fun getPriority(): Int = Int.MIN_VALUE

    override fun getRetryCount(): Int = config.retries

    override fun getSlotCount(): Int = config.timeout

    override fun reset() {
        val startTime = config.startTime
        // A nonzero configured start time wins. A value of 0 counts as unset, and then the
        // per-item timeout from SdkConfig for this endpoint is used.
        setStartTime(
            if (startTime != 0L) startTime
            else SdkConfig.getInstance().getItemTimeout(adDataInternal)
        )
        AdDispatcher.instance.submitUrgent(this)
    }

    override fun handleEvent(action: ActionType, message: String) {
        when (action) {
            // Started returns early, so the forwarding below is skipped. reportStatus sends the
            // started notification itself, with its status message.
            ActionType.started -> {
                reportStatus()
                markStarted()
                return
            }
            // These four actions close the task and then still fall through, so the callback hears
            // about them.
            ActionType.dismissed, ActionType.cancelled, ActionType.failed, ActionType.closed -> close()
            else -> {}
        }
        val wireValue = action.getSessionType()
        // Actions whose getSessionType is null never reach the callback.
        if (wireValue != null) {
            callback?.accept(Tagged(config, wireValue, message))
        }
    }

    private fun reportStatus() {
        val currentBanner = currentBanner()
        var hasBanner = true
        var message = ""

        // Without an attached ad, fall back to a ready one from the cache
        if (currentBanner == null) {
            // A ready ad taken from the cache is attached to this task. Only if none exists is the
            // task reported as having no banner.
            val cachedBanner = ReadyAdCache.getInstance().acquireReady(adDataInternal)
            if (cachedBanner == null) {
                message = ORIM.decrypt(byteArrayOf(), 93) + adDataInternal.name + "]"
                hasBanner = false
            } else {
                attachAd(cachedBanner)
            }
        }

        AppLogger.log(Settings2, label,
            StringDecoder.decryptString(byteArrayOf(), 215) + hasBanner +
                    ORIM.decrypt(byteArrayOf(), 233) + message)
        val wireValue = ActionType.started.getSessionType()
        if (wireValue != null) {
            callback?.accept(Tagged(config, wireValue, message))
        }
    }

    /**
     * Only delegates to the base close.
     */
    override fun close() {
        super.close()
    }
}
