/*
 * Holds per-slot ad code ids and an SDK app id read by Gson; each field starts as an empty string
 * and keeps that value when its JSON key is absent.
 */
package app.settings.remote

import com.google.gson.annotations.SerializedName

/**
 * 各广告位的 codeId 配置（Gson 反序列化）。
 */
class AdCodeConfig {
    @SerializedName("interstitialCodeId")
    var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId")
    var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
    var sdkAppid: String = ""
}
