// Stand-in for the ad-mediation SDK's slot API (BridgeApi), which no registry serves.
package app.ads.loader

import android.content.Context
import app.ads.core.callback.BaseViewModel
import app.ads.core.sdk.loader.request.RequestHandle
import app.cache2.Callback3
import app.feed.card.BaseOverlayController
import app.feed.card.Tagged
import app.net.session.Connection
import app.sdk.ads.core.ad.api.ImListener

interface BridgeApi {
    fun loadConfig(context: Context, what: String): BaseViewModel<BaseOverlayController>
    fun countEntries(adLocation: String): Int
    fun queryRecords(item: Connection, consumer: Callback3<Tagged<Connection>>): Boolean
    fun loadEntry(item: Connection, listener: ImListener, consumer: Callback3<Tagged<Connection>>): RequestHandle
    fun onStart()
    fun onStop()
    fun onPause()
    fun onResume()
    fun onDestroy()
    fun logEvent(name: String)
    fun handleEvent(name: String): Boolean
}
