/*
 * Holds ad style entries and interval settings read by Gson; keys missing from the JSON keep the
 * defaults set here, and highAdStyles stays null when absent.
 */
package app.settings.remote

import com.zc.dc.ORIM as StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * 广告样式及展示间隔配置（Gson 反序列化）。
 */
class AdStyleConfig {
    @SerializedName("highAdStyle")
    var highAdStyles: List<HighAdStyleConfig.AdStyle>? = null

    @SerializedName("minInterval")
    var minInterval: String? = StringDecoder.decode(byteArrayOf(), 143)

    @SerializedName("maxInterval")
    var maxInterval: String? = ""

    @SerializedName("highAdFas")
    var highAdFas: String = StringDecoder.decode(byteArrayOf(), 186)
}
