/*
 * Implements EventSender by forwarding events and level progress to the AnalyticsHub singleton. An
 * event send gathers device info from DeviceInfo, overlays any supplied headers, logs the merged
 * map through AppConfig.log, then reports it with the application context. The three setter
 * overrides turn their integer argument into a string and call the hub's start, fail and finish
 * level methods.
 */
package app.analytics

import analytics.bridge.AnalyticsHub
import com.zc.dc.ORIM as StringDecoder
import app.settings2.Settings2 as AppConfig
import app.device2.DeviceInfo
import app.base.common.support.log.log
import app.log.sender.EventSender
import app.netinfo.ApplicationHolder
import com.zc.dc.ORIM

class AnalyticsTracker : EventSender {
    override fun sendWithHeaders(event: String, headers: Map<String, String>) {
        val eventData: MutableMap<String, Any?> = DeviceInfo.Companion.collectInfo(false)
        // Headers are added after the device info, so a header with the same key replaces the
        // collected value.
        if (!headers.isEmpty()) eventData.putAll(headers)
        AppConfig.log(
            ORIM.decrypt(byteArrayOf(), 205),
            event + StringDecoder.decode(byteArrayOf(), 182) + eventData
        )
        AnalyticsHub.getInstance().event(ApplicationHolder.context, event, eventData)
    }

    override fun setChannel(timeout: Int) {
        AnalyticsHub.getInstance().startLevel(timeout.toString())
    }

    override fun setTimeout(retries: Int) {
        AnalyticsHub.getInstance().failLevel(retries.toString(), "")
    }

    override fun setRetries(poolSize: Int) {
        AnalyticsHub.getInstance().finishLevel(poolSize.toString(), "")
    }

    override fun send(event: String) {
        sendWithHeaders(event, HashMap<String, String>())
    }

    companion object {
        @JvmField
        val TAG: String = ORIM.decrypt(byteArrayOf(), 148)
    }
}
