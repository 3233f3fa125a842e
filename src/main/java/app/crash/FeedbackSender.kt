/*
 * Builds addresses for feedback, bug-report, diagnostics and contact pages, and opens each one
 * through RouteNavigator with a title and a source label. The first two senders collect the
 * version, app name and channel name and let EnvironmentChecker compose the address. Diagnostics
 * assembles key=value pairs from AppSdk, Base64Url-encodes them and appends them to a base value.
 * Contact appends a fixed suffix to that same base. No state is kept between calls.
 */
package app.crash

import com.pineapple.weather.R
import com.zc.dc.ORIM
import app.global.ApplicationHolder
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import app.security.environment.EnvironmentChecker
import app.databinding.layouts.AppSdk
import app.cache.RouteNavigator
import okio.ByteString.Companion.toByteString

/**
 * 用户反馈与联系发送器
 *
 * 生成各类反馈、联系页面的地址并通过 [RouteNavigator] 打开。
 */
object FeedbackSender {

    /**
     * Reports the SDK version from AppSdk, which the senders pass on as the version argument.
     */
    fun getVersionCode(): Int {
        return AppSdk.getInstance().sdkVersion
    }

    /** 获取应用名称 */
    private fun getAppName(): String {
        return ApplicationHolder.getString3(R.string.app_name)
    }

    /**
     * Returns the channel name from AppSdk, which the senders pass as the device argument.
     */
    private fun getDeviceId(): String {
        return AppSdk.getInstance().getChannelName()
    }

    /**
     * 软件反馈 - 地址由版本号、应用名和渠道名生成
     */
    fun sendFeedback() {
        val version = getVersionCode()
        val app = getAppName()
        val device = getDeviceId()

        val debugMsg = EnvironmentChecker.getInstance().buildDebugMessage(version, app, device)

        RouteNavigator.openRoute(
            null,
            RouteNavigator.RouteRequest(
                url = debugMsg,
                title = ORIM.decrypt(byteArrayOf(),251),
                source = ORIM.decrypt(byteArrayOf(),112)
            )
        )
    }

    /**
     * 崩溃反馈 - 地址由版本号、应用名和渠道名生成
     */
    fun sendBugReport() {
        val version = getVersionCode()
        val app = getAppName()
        val device = getDeviceId()

        val taggedMsg = EnvironmentChecker.getInstance().buildTaggedMessage(version, app, device)

        RouteNavigator.openRoute(
            null,
            RouteNavigator.RouteRequest(
                url = taggedMsg,
                title = ORIM.decrypt(byteArrayOf(),116),
                source = ORIM.decrypt(byteArrayOf(),20)
            )
        )
    }

    /**
     * 意见反馈 - 参数以 Base64Url 编码附加到地址，生成失败时使用备用地址
     */
    fun sendDiagnostics() {
        // Any exception while assembling the parameters or the base value falls back to a fixed
        // address, so a route is still opened.
        val url = try {
            val encoded = StringDecoder.decode(byteArrayOf(),128)
            val sdk = AppSdk.getInstance()
            // Renders the pairs, in the order app id, session id and app id value, as key=value
            // and joins them with a decoded separator.
            val params = listOf(
                encoded to sdk.getAppId(),
                StringDecoder.decode(byteArrayOf(),230) to sdk.getSessionId(),
                ORIM.decrypt(byteArrayOf(),79) to sdk.getAppIdValue()
            ).joinToString(
                separator = StringDecoder.decode(byteArrayOf(),41),
                transform = { "${it.first}=${it.second}" }
            )
            Logger2.logTraceMsg(ORIM.decrypt(byteArrayOf(),108) + params)

            // URL-safe Base64 of the UTF-8 bytes keeps the joined pairs free of characters that
            // would break the address they are appended to.
            val b64 = params.toByteArray(Charsets.UTF_8).toByteString().base64Url()
            Logger2.logTraceMsg(ORIM.decrypt(byteArrayOf(),127) + b64)

            val base = AppSdk.getInstance().getEncodedValue(StringDecoder.decode(byteArrayOf(),215))
            base + StringDecoder.decode(byteArrayOf(),135) + b64
        } catch (e: Exception) {
            StringDecoder.decode(byteArrayOf(),100)
        }

        RouteNavigator.openRoute(
            null,
            RouteNavigator.RouteRequest(
                url = url,
                title = StringDecoder.decode(byteArrayOf(),145),
                source = ORIM.decrypt(byteArrayOf(),167)
            )
        )
    }

    /**
     * 联系页面
     */
    fun sendContactEmail() {
        // Reads the same base value as sendDiagnostics, but without a try block, so a failure here
        // propagates to the caller.
        val base = AppSdk.getInstance().getEncodedValue(StringDecoder.decode(byteArrayOf(),215))
        val url = base + StringDecoder.decode(byteArrayOf(),98)

        RouteNavigator.openRoute(
            null,
            RouteNavigator.RouteRequest(
                url = url,
                title = ORIM.decrypt(byteArrayOf(),199),
                source = ORIM.decrypt(byteArrayOf(),14)
            )
        )
    }
}
