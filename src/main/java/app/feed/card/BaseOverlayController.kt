/*
 * An abstract base that holds the host context. Subclasses supply both operations, and neither of
 * them returns a value.
 */
package app.feed.card

import android.content.Context

/** Base of an overlay ad bound to a page: shows the ad on [triggerAd] and detaches it in [getLifecycleOwner]. */
abstract class BaseOverlayController(private val hostContext: Context) {
    abstract fun triggerAd()

    abstract fun getLifecycleOwner()
}
