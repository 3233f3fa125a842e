/*
 * Starts screens through Router, using route paths and keys produced by StringDecoder.decode and
 * ORIM.decrypt. openRoute and getFragment store the whole RouteRequest in ExpiringCache before
 * navigating. openPage instead passes url, title and, when non-empty, extra as string arguments.
 * RouteRequest can also copy its fields onto existing activity and fragment instances.
 */
package app.cache

import android.content.Context
import com.talmetec.DualFragmentActivity
import com.zc.dc.ORIM
import app.cache.memory2.ExpiringCache
import app.global.SettingsPage
import app.nav.RouterContext
import app.base.common.core.support.log.Logger2
import app.router.Router
import com.zc.dc.ORIM as StringDecoder
import app.ui.fragment.dialog.BaseDialogFragment2
import kotlin.jvm.JvmStatic

object RouteNavigator {

    /**
     * openRoute navigates to this path when it gets no Context.
     */
    @JvmField
    val MAIN_PATH: String = StringDecoder.decode(byteArrayOf(), 253)

    @JvmField
    val FALLBACK_PATH: String = ORIM.decrypt(byteArrayOf(), 160)

    data class RouteRequest(
        var url: String,
        var title: String = "",
        var source: String = "",
        var extra: String = "",
        var sticky: Boolean = false
    ) {
        // Fields are not mapped by name: url becomes title, title becomes subtitle, extra becomes
        // subtitleExtra, source becomes pageKey and sticky becomes isLoaded.
        fun fillLegacy(activity: DualFragmentActivity) {
            activity.title = url
            activity.subtitle = title
            activity.subtitleExtra = extra
            activity.pageKey = source
            activity.isLoaded = sticky
        }

        fun copyTitleTo(fragment: BrowserFragment) {
            fragment.title = title
        }

        // Here extra, not title, becomes pageTitle, and sticky sets useCache.
        fun copyToExtras(fragment: WebFragment) {
            fragment.url = url
            fragment.pageTitle = extra
            fragment.pageKey = source
            fragment.useCache = sticky
        }
    }

    @JvmStatic
    fun openRoute(context: Context?, payload: RouteRequest) {
        // The request is cached before navigation starts, so it is already stored when the route
        // is built.
        ExpiringCache.get()
            .put(StringDecoder.decode(byteArrayOf(), 76), payload)

        Logger2.logDebug(
            StringDecoder.decode(byteArrayOf(), 205),
            ORIM.decrypt(byteArrayOf(), 67) + payload.url
        )

        // With a Context, routing goes through a RouterContext that wraps it and navigates from
        // its baseContext. Without one, the global Router opens MAIN_PATH with no context.
        if (context != null) {
            val routerContext = RouterContext(context)
            routerContext
                .router
                .build(ORIM.decrypt(byteArrayOf(), 130))
                .navigation(routerContext.baseContext)
        } else {
            Router.getInstance()
                .build(MAIN_PATH)
                .navigation()
        }
    }

    @JvmStatic
    fun getFragment(context: Context?, request: RouteRequest): SettingsPage {
        ExpiringCache.get()
            .put(ORIM.decrypt(byteArrayOf(), 34), request)

        // A null navigation result throws NullPointerException, and a non-null result of another
        // type throws ClassCastException from the cast.
        return (Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 36))
            .navigation()
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 13))) as SettingsPage
    }

    @JvmStatic
    fun openPage(context: Context?, params: RouteRequest): BaseDialogFragment2? {
        // url and title are always passed, even when title is empty.
        val routerCall = Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 3))
            .withString(StringDecoder.decode(byteArrayOf(), 110), params.url)
            .withString(StringDecoder.decode(byteArrayOf(), 96), params.title)

        // An empty extra leaves that argument out entirely.
        if (params.extra.isNotEmpty()) {
            routerCall.withString(StringDecoder.decode(byteArrayOf(), 218), params.extra)
        }

        // as? gives null when navigation returns nothing or something that is not a
        // BaseDialogFragment2.
        return routerCall.navigation() as? BaseDialogFragment2
    }
}
