package app.settings.remote

import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class ConfigSnapshot(val source: AdConfig) {

    val dpId get() = source.slotS1 ?: ""
    val url get() = source.listMsg ?: ""
    val taskId get() = source.videoBase ?: ""
    val model get() = source.videoBack ?: ""
    val name get() = source.appId ?: ""
    val version get() = source.appKey ?: ""
    val deviceType get() = source.code ?: ""
    val region get() = source.relatedMsg ?: ""
    val locale get() = source.slotT1 ?: ""

    override fun toString(): String {
        return ORIM.decrypt(byteArrayOf(), 212) + name +
                ORIM.decrypt(byteArrayOf(), 22) + deviceType +
                ORIM.decrypt(byteArrayOf(), 181) + version +
                StringDecoder.decode(byteArrayOf(), 247) + url +
                ORIM.decrypt(byteArrayOf(), 113) + dpId +
                StringDecoder.decode(byteArrayOf(), 254) + locale +
                ORIM.decrypt(byteArrayOf(), 252) + model +
                StringDecoder.decode(byteArrayOf(), 241) + taskId +
                StringDecoder.decode(byteArrayOf(), 121) + region +
                ")"
    }
}
