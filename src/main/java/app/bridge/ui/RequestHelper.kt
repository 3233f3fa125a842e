/*
 * Stateless helpers for ad requests: they turn a request type or a whole AdRequest into log text,
 * ask the current SdkConfig whether a URL belongs to a given class, copy data between an AdRequest
 * and a Connection, remove AspectFrameLayout children from a container, and pass an ActionType to
 * an AdRequest method. Nothing is cached. Each URL check reads
 * SdkConfig.getInstance().currentConfig() again, so the answer follows the config that is current
 * at call time. Label text comes from ORIM.decrypt and StringDecoder.decode calls; both names
 * refer to the same imported class.
 */
package app.bridge.ui

import android.view.View
import android.view.ViewGroup
import ad.manager.AdRequest
import ad.manager.ReportInfo
import app.ads.banner2.ActionType
import app.ads.loader.SdkConfig
import app.net.session.Connection
import app.settings2.Settings2
import app.ui.ratio.AspectFrameLayout
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder
import java.util.Locale
import app.base.common.support.log.log

/**
 * 请求层无状态工具集合：类型名、URL 分类判断、参数填充、日志描述串、子 View 清理与按钮动作分发
 */
object RequestHelper {

    /**
     * Computed once, when the object is first initialised, and shared by all callers.
     */
    val TAG: String = ORIM.decrypt(byteArrayOf(), 197)

    /** 返回类型对应的名称，后缀带上原始数值，如 `name[type]`；未知类型名称为空 */
    fun typeName(type: Int): String {
        val name = when (type) {
            AdRequest.TYPE_0 -> StringDecoder.decode(byteArrayOf(), 13)
            AdRequest.TYPE_1 -> ORIM.decrypt(byteArrayOf(), 96)
            AdRequest.TYPE_2 -> ORIM.decrypt(byteArrayOf(), 105)
            AdRequest.TYPE_3 -> StringDecoder.decode(byteArrayOf(), 143)
            AdRequest.TYPE_4 -> ORIM.decrypt(byteArrayOf(), 214)
            AdRequest.TYPE_5 -> ORIM.decrypt(byteArrayOf(), 42)
            AdRequest.TYPE_6 -> StringDecoder.decode(byteArrayOf(), 177)
            AdRequest.TYPE_7 -> StringDecoder.decode(byteArrayOf(), 222)
            else -> ""
        }
        // The raw number is always appended, so an unknown type such as 99 still yields "[99]",
        // with an empty name part.
        return "$name[$type]"
    }

    /** 按当前配置判断 URL 是否属于 none 类；无配置时返回 false */
    fun isAllowedUrl(url: String): Boolean =
        SdkConfig.getInstance().currentConfig()?.isNoneType(url) ?: false

    /** 按当前配置判断 URL 是否属于 default 类；无配置时返回 false */
    fun isTrustedUrl(url: String): Boolean =
        SdkConfig.getInstance().currentConfig()?.isDefaultType(url) ?: false

    /** 按当前配置判断 URL 是否属于 wildcard 类；无配置时返回 false */
    fun isInternalUrl(url: String): Boolean =
        SdkConfig.getInstance().currentConfig()?.isWildcardType(url) ?: false

    /** 把 [AdRequest] 的 tag 名（小写）与 flags 写入 [Connection]，再把 connection 的 headers 逐条加到 request 上 */
    fun fillParams(request: AdRequest?, connection: Connection) {
        // A null request leaves the connection unchanged, including its previous tag and flags.
        if (request == null) return
        val tag = request.getTagName()
        // Lowercasing uses the device's default locale, so the same tag can give different text
        // under different locales, for example Turkish dotted and dotless i.
        connection.tag = if (tag != null) tag.lowercase(Locale.getDefault()) ?: "" else ""
        connection.flags = request.getFlags()

        // Headers go the other way, from the connection to the request. Each map entry becomes one
        // addHeader call, and a null map adds nothing.
        val headers = connection.headers
        if (headers != null) {
            for ((key, value) in headers) {
                val raw = value
                request.addHeader(key, raw)
            }
        }
    }

    /**
     * 仅供日志文案：把可能为 null 的 [AdRequest] 转成结构化描述串
     */
    fun toLogString(request: AdRequest?): String = if (request == null) {
        ORIM.decrypt(byteArrayOf(), 36)
    } else {
        ORIM.decrypt(byteArrayOf(), 0) +
                "${request.getId()}" +
                StringDecoder.decode(byteArrayOf(), 79) +
                "${request.getType()}" +
                StringDecoder.decode(byteArrayOf(), 91) +
                "${request.getPosition()}" +
                ORIM.decrypt(byteArrayOf(), 54) +
                "${request.getTagName().lowercase(Locale.getDefault())}" +
                StringDecoder.decode(byteArrayOf(), 176) +
                "${request.getPriority()}" +
                ORIM.decrypt(byteArrayOf(), 149) +
                "${request.getFlags()}"
    }

    /**
     * 把 [ReportInfo] 的字段拼成描述串返回
     *
     *  · 仅在 requestType 为 [AdRequest.TYPE_1] 且 request 与其 [ReportInfo] 均非 null 时拼接，否则返回空串
     *  · [ReportInfo.title] / [ReportInfo.type] / [ReportInfo.content] / [ReportInfo.extra] 只追加非空的字段
     */
    fun describeParams(request: AdRequest?, requestType: Int): String {
        // Any type other than TYPE_1 returns an empty string before the request is read.
        if (requestType != AdRequest.TYPE_1) return ""
        val info = request?.getReportInfo() ?: return ""
        // The opening piece here and the closing piece appended on return wrap the fields, so a
        // ReportInfo with every field empty still gives these two pieces.
        val sb = StringBuilder(ORIM.decrypt(byteArrayOf(), 100))
        if (!info.title.isNullOrEmpty()) sb.append(ORIM.decrypt(byteArrayOf(), 106)).append(info.title).append(ORIM.decrypt(byteArrayOf(), 225))
        if (!info.type.isNullOrEmpty()) sb.append(ORIM.decrypt(byteArrayOf(), 166)).append(info.type).append(StringDecoder.decode(byteArrayOf(), 210))
        if (!info.content.isNullOrEmpty()) sb.append(StringDecoder.decode(byteArrayOf(), 57)).append(info.content).append(StringDecoder.decode(byteArrayOf(), 233))
        if (!info.extra.isNullOrEmpty()) sb.append(StringDecoder.decode(byteArrayOf(), 148)).append(info.extra)
        return sb.append(ORIM.decrypt(byteArrayOf(), 46)).toString()
    }

    /** 遍历父容器下所有 [AspectFrameLayout] 子 View 并一次性移除（先收集再移除，避免遍历中 removeView 越界） */
    fun removeBridgeViews(container: ViewGroup) {
        // The list is created only on the first match, so a container with no AspectFrameLayout
        // children allocates nothing.
        var toRemove: ArrayList<View>? = null
        for (i in 0 until container.childCount) {
            val child = container.getChildAt(i)
            if (child is AspectFrameLayout) {
                if (toRemove == null) toRemove = ArrayList()
                toRemove.add(child)
            }
        }
        // Removal happens after the index loop, because removing inside it would shift later
        // children down and shrink childCount, which would skip views.
        toRemove?.forEach { container.removeView(it) }
    }

    /**
     * 按 [ActionType] 调用 [AdRequest] 上对应的方法，其余类型不处理
     */
    fun dispatchAction(request: AdRequest, actionType: ActionType) {
        // The log runs before dispatch, so every action type is logged, including those that are
        // then ignored.
        Settings2.log(ORIM.decrypt(byteArrayOf(), 9), ORIM.decrypt(byteArrayOf(), 53) + actionType)
        when (actionType) {
            ActionType.OPEN -> request.open()
            ActionType.CLOSE -> request.close()
            // Any other ActionType value is a no-op.
            ActionType.RELOAD -> request.reload()
            else -> {}
        }
    }
}
