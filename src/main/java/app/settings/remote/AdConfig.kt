/*
 * Holds remote advertising settings that Gson fills from JSON, with @SerializedName mapping keys
 * onto fields. Numeric and flag settings are kept as the strings received, and getters parse them
 * on each read with fixed fallbacks, so a missing or malformed value never throws. sdkType is
 * compared against three decoded constants to tell ad platforms apart. The nested tt and baidu
 * objects can be assigned only by deserialization or inside this class.
 */
package app.settings.remote

import app.settings.remote.FieldAlias as ConfigKey
import com.google.gson.annotations.SerializedName
import com.zc.dc.ORIM
import app.fragment.host.model.AppIdentity
import app.fragment.host.model.LoginCredentials
import com.zc.dc.ORIM as StringDecoder

class AdConfig {

    companion object {
        @JvmField
        val LABEL_PRIMARY = ORIM.decrypt(byteArrayOf(), 141)

        @JvmField
        val LABEL_SECONDARY = StringDecoder.decrypt(byteArrayOf(), 241)

        @JvmField
        val LABEL_TERTIARY = StringDecoder.decrypt(byteArrayOf(), 28)

        @Deprecated("no use")
        @JvmStatic
        fun reservedNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun obsoleteNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun retiredNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun formerNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun staleNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun legacyNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun vestigialNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun disusedNoOp() {}

        @Deprecated("no use")
        @JvmStatic
        fun defunctNoOp() {}
    }

    // 广告平台类型
    @SerializedName("sdkType")
    var sdkType: String = ""

    // 是否启用资讯页广告
    @SerializedName("useNewsAd")
    var useNewsAd: String = ORIM.decrypt(byteArrayOf(), 187)

    // 资讯页第一条广告位置
    @SerializedName("newsFirstAd")
    var newsFirstAd: String = StringDecoder.decrypt(byteArrayOf(), 175)

    // 资讯页广告间隔
    @SerializedName("newsAdInterval")
    var newsAdInterval: String = StringDecoder.decrypt(byteArrayOf(), 75)

    // 资讯页字体大小
    @SerializedName("newsFont")
    var newsFont: String = StringDecoder.decrypt(byteArrayOf(), 199)

    /**
     * Parses newsFont on each call; "16" gives 16, while "abc" gives 1.
     */
    fun getNewsFontInt(): Int {
        return newsFont.toIntOrNull() ?: 1
    }

    /**
     * toIntOrNull rejects decimals, so "5" gives 5 but "5.0" falls back to 3.
     */
    fun getNewsAdIntervalInt(): Int {
        return newsAdInterval.toIntOrNull() ?: 3
    }

    /**
     * Any non-integer text falls back to position 1.
     */
    fun getNewsFirstAdInt(): Int {
        return newsFirstAd.toIntOrNull() ?: 1
    }

    /**
     * Only a parsed integer equal to 1 enables news ads. "0", "2", "true" and " 1" (leading space
     * fails parsing) all read as false.
     */
    val isUseNewsAd: Boolean
        get() = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * Each platform check decodes its constant on every call and uses exact, case-sensitive
     * equality with sdkType.
     */
    fun isFirstSdkType(): Boolean {
        return sdkType == ORIM.decrypt(byteArrayOf(), 8)
    }

    fun isSecondSdkType(): Boolean {
        return sdkType == ORIM.decrypt(byteArrayOf(), 194)
    }

    fun isThirdSdkType(): Boolean {
        return sdkType == ORIM.decrypt(byteArrayOf(), 146)
    }

    // 应用ID
    @SerializedName("appid")
    var appId: String = ""

    @SerializedName("code")
    var code: String = ""

    /**
     * Stays null when the JSON has no "tt" key, so callers must handle null.
     */
    @SerializedName("tt")
    var ttConfig: AppIdentity? = null
        private set

    @SerializedName("baidu")
    var baiduConfig: LoginCredentials? = null
        private set

    // 应用密钥
    @SerializedName("appkey")
    var appKey: String = ""

    // 消息列表
    @SerializedName("list_msg")
    var listMsg: String = ""

    @ConfigKey("s1")
    var slotS1: String = ""

    @ConfigKey("t1")
    var slotT1: String = ""

    @SerializedName("video_back")
    var videoBack: String = ""

    @SerializedName("video_base")
    var videoBase: String = ""

    // 相关消息
    @SerializedName("related_msg")
    var relatedMsg: String = ""

    /**
     * Joins the raw strings of sdkType, appId, useNewsAd, newsFirstAd, newsAdInterval and
     * newsFont, not their parsed values, with decoded separators and a closing bracket.
     */
    override fun toString(): String {
        return ORIM.decrypt(byteArrayOf(), 97) + sdkType + StringDecoder.decrypt(byteArrayOf(), 187) +
                appId + ORIM.decrypt(byteArrayOf(), 212) + useNewsAd + ORIM.decrypt(byteArrayOf(), 234) +
                newsFirstAd + ORIM.decrypt(byteArrayOf(), 9) + newsAdInterval + ORIM.decrypt(byteArrayOf(), 227) +
                newsFont + "]"
    }
}
