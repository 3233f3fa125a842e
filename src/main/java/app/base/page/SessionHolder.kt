/*
 * Starts a banner load into a page's view group, tied to the page's lifecycle through a minimal
 * owner wrapper, and logs each result.
 */
package app.base.page

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.core.sdk.loader.request.RequestHandle
import app.ads.loader.AdCacheManager
import app.startup.AppLogger

/**
 * The banner session of a page: loads the page's banner slot into the view group of [ViewGroupActivityResolver]
 * through the ad-slot facade (AdCacheManager) for as long as the page's lifecycle lasts. [token] (the banner slot)
 * and [appId] are the ad session's; the ad start-up sets them.
 */
object SessionHolder {
    var token: String = ""
    var appId: String = ""

    /**
     * The token and appId parameters shadow the held fields, so the call uses only the values the
     * caller passes.
     */
    fun startWithLifecycle(
        lifecycle: Lifecycle,
        token: String,
        appId: String,
        resolver: ViewGroupActivityResolver,
        index: Int,
        marker: PageMarker
    ): RequestHandle = AdCacheManager.get().loadIntoView(token, resolver.group, object : LifecycleOwner {
        override val lifecycle = lifecycle
    }) {
        // Each result is logged as appId/index followed by its meta.
        AppLogger.logDebug("$appId/$index: ${it.meta}")
    }
}
