/*
 * Starts a banner session bound to the given lifecycle, passing SessionHolder's shared token and
 * app id, a resolver built from the view group, and the index.
 */
package app.poetry.dao

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.base.page.PageMarker
import app.base.page.SessionHolder
import app.base.page.ViewGroupActivityResolver

object AdBanner {
fun showBanner(lifecycle: Lifecycle, group: ViewGroup, idx: Int = 0, callback: () -> Unit = {}) {
    SessionHolder.startWithLifecycle(lifecycle, SessionHolder.token, SessionHolder.appId, ViewGroupActivityResolver(group), idx, object : PageMarker {

    })
}
}
