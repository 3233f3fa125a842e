package app.ads.banner2

import ad.manager.AdManager
import ad.manager.AdRequest
import ad.manager.ReportInfo
import ad.manager.Severity
import app.ads.loader.JobQueue
import app.cache2.Callback2
import app.log.AppLogger
import app.log.sender.DelegatingLogSender
import app.net.session.AuthToken
import app.net.session.RequestSlot
import app.settings2.Settings2
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder
import java.util.Locale

class EventLogger : AdManager.ADParamCallback {
    override fun onAdClick(adRequest: AdRequest?) {
        AppLogger.log(
            Settings2,
            ORIM.decrypt(byteArrayOf(), 108),
            StringDecoder.decode(byteArrayOf(), 139) + describeEntry(adRequest)
        )
    }

    override fun onAdDiscard(adRequest: AdRequest?, type: Int) {
        val aid = adRequest?.adId
        val slot = adRequest?.placement
        val kind = adRequest?.type
        val message = describeEntry(adRequest) + " " + describeType(type) + " " + describePayload(adRequest, type)
        AppLogger.log(Settings2, StringDecoder.decode(byteArrayOf(), 58), StringDecoder.decode(byteArrayOf(), 88) + message)
        dispatchToStores(adRequest, type)
        if (adRequest == null
                || AdRequest.TYPE_C != type
                || aid == null
                || slot == null
                || kind == null) {
            return
        }
        val candidate = JobQueue.getInstance()
        if (candidate.endsWithSuffix(slot)) {
            val callback = RequestSlot(adRequest.keyCode, AuthToken(aid.toString(), kind, slot))
            callback.count = adRequest.count
            callback.pending = (object : Callback2<Boolean> {
                override fun apply(): Boolean {
                    return adRequest.isValid
                }
            })
            JobQueue.getInstance().enqueue(callback)
        }
    }

    override fun onAdResult(adRequest: AdRequest?, level: Severity?, info: ReportInfo?) {
        if (level == Severity.ERROR) {
            AppLogger.log(Settings2, StringDecoder.decode(byteArrayOf(), 100), ORIM.decrypt(byteArrayOf(), 113) + describeEntry(adRequest))
            return
        }
        AppLogger.log(Settings2, StringDecoder.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 214) + describeEntry(adRequest) + StringDecoder.decode(byteArrayOf(), 131) + info?.toJson())
    }

    override fun onAdRequest(adRequest: AdRequest?) {
    }

    companion object {
        @JvmField
        val mogTag: String = StringDecoder.decode(byteArrayOf(), 152)

        private val mg: EventLogger by lazy { EventLogger() }

        fun getInstance(): EventLogger {
            return mg
        }
    }

    private fun describePayload(adRequest: AdRequest?, type: Int): String {
        if (type != AdRequest.TYPE_B) {
            return ""
        }
        val info: ReportInfo = adRequest?.reportInfo ?: return ""
        val payload = StringBuilder()
        payload.append(StringDecoder.decode(byteArrayOf(), 48))
        if (!info.title.isNullOrEmpty()) {
            payload.append(StringDecoder.decode(byteArrayOf(), 125))
            payload.append(info.title)
            payload.append(ORIM.decrypt(byteArrayOf(), 80))
        }
        if (!info.type.isNullOrEmpty()) {
            payload.append(ORIM.decrypt(byteArrayOf(), 28))
            payload.append(info.type)
            payload.append(StringDecoder.decode(byteArrayOf(), 39))
        }
        if (!info.content.isNullOrEmpty()) {
            payload.append(StringDecoder.decode(byteArrayOf(), 249))
            payload.append(info.content)
            payload.append(StringDecoder.decode(byteArrayOf(), 178))
        }
        if (!info.extra.isNullOrEmpty()) {
            payload.append(ORIM.decrypt(byteArrayOf(), 45))
            payload.append(info.extra)
        }
        payload.append(ORIM.decrypt(byteArrayOf(), 206))
        return payload.toString()
    }

    private fun describeType(type: Int): String {
        val text = if (type == AdRequest.TYPE_A) StringDecoder.decode(byteArrayOf(), 145) else if (type == AdRequest.TYPE_B) ORIM.decrypt(byteArrayOf(), 197) else if (type == AdRequest.TYPE_C) StringDecoder.decode(byteArrayOf(), 60) else if (type == AdRequest.TYPE_D) StringDecoder.decode(byteArrayOf(), 68) else if (type == AdRequest.TYPE_E) ORIM.decrypt(byteArrayOf(), 103) else if (type == AdRequest.TYPE_F) ORIM.decrypt(byteArrayOf(), 168) else if (type == AdRequest.TYPE_G) StringDecoder.decode(byteArrayOf(), 138) else if (type == AdRequest.TYPE_H) StringDecoder.decode(byteArrayOf(), 59) else ""
        return text + "[" + type + "]"
    }

    private fun describeEntry(adRequest: AdRequest?): String {
        if (adRequest == null) {
            return StringDecoder.decode(byteArrayOf(), 52)
        }
        return StringDecoder.decode(byteArrayOf(), 52) + adRequest.adId + StringDecoder.decode(byteArrayOf(), 127) + adRequest.type + ORIM.decrypt(byteArrayOf(), 177) + adRequest.placement + ORIM.decrypt(byteArrayOf(), 224) + adRequest.slot.lowercase(Locale.getDefault()) + ORIM.decrypt(byteArrayOf(), 19) + adRequest.keyCode + ORIM.decrypt(byteArrayOf(), 187) + adRequest.count
    }

    private fun dispatchToStores(adRequest: AdRequest?, type: Int) {
        if (adRequest == null || AdRequest.TYPE_E != type) {
            return
        }
        val dispatcher = DelegatingLogSender.FACTORY
        val crashPath = ORIM.decrypt(byteArrayOf(), 66) + adRequest.unitId + StringDecoder.decode(byteArrayOf(), 205)
        dispatcher.get().sendWithHeaders(crashPath, adRequest.headersFor(AdRequest.AdCallbackType.CALLBACK_SHOW))
        val hitPath = ORIM.decrypt(byteArrayOf(), 59) + adRequest.unitId + StringDecoder.decode(byteArrayOf(), 147)
        dispatcher.get().sendWithHeaders(hitPath, adRequest.headersFor(AdRequest.AdCallbackType.CALLBACK_CLICK))
    }
}
