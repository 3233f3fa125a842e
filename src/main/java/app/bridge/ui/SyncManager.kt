/*
 * Coordinates ad refreshes between the ready-ad cache and AdManager.
 */
package app.bridge.ui

import ad.manager.AdManager
import app.ads.cache.ReadyAdCache

/**
 * Keeps the ads in step with the app's pages: [loadCached] fills the ad cache's channels (once the app is in front),
 * a page refresh or reload loads the configured slots again; the home page also refills the cache.
 */
object SyncManager {
    fun loadCached() {
        // Resets each available item; a null list does nothing.
        ReadyAdCache.getInstance().getAvailableItems()?.forEach { it.reset() }
    }

    fun refresh(isHome: Boolean) {
        // The cache is reset before loadAllAD runs, and only on the home page; reload behaves
        // exactly like refresh.
        if (isHome) loadCached()
        AdManager.getInstance().loadAllAD()
    }

    fun reload(isHome: Boolean) = refresh(isHome)
}
