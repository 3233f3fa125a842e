// Stand-in for the ad-mediation SDK's slot engine (AdManager3), which no registry serves. It holds no ads:
// every slot is empty, a query answers NOT_CACHED and a load answers FAILED, so the callers' own
// no-ad / error paths run.
package app.ads.loader

import android.content.Context
import app.ads.core.callback.BaseViewModel
import app.ads.core.sdk.loader.request.RequestHandle
import app.cache2.Callback3
import app.feed.card.BaseOverlayController
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import app.sdk.ads.core.ad.api.ImListener

class AdManager3 : BridgeApi {
    override fun loadConfig(context: Context, what: String): BaseViewModel<BaseOverlayController> = BaseViewModel(null)

    override fun countEntries(adLocation: String): Int = 0

    override fun queryRecords(item: Connection, consumer: Callback3<Tagged<Connection>>): Boolean {
        consumer.accept(Tagged(item, ActionType.NOT_CACHED))
        return false
    }

    override fun loadEntry(item: Connection, listener: ImListener, consumer: Callback3<Tagged<Connection>>): RequestHandle {
        val handle = RequestHandle(item.url)
        consumer.accept(Tagged(item, ActionType.FAILED))
        handle.cancel()
        return handle
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}
    override fun logEvent(name: String) {}
    override fun handleEvent(name: String): Boolean = false
}
