// Stand-in for the ad-mediation SDK's slot engine (AdManager3), which no registry serves. It has no ad server: once made
// it hands the app an empty ad config (SdkConfig.configLiveData) and every slot holds one plain ad. A load shows that ad
// in the caller's host (a coloured panel with a close button) and tells SHOWN, then CLICKED when it is tapped and CLOSED
// when its close button is pressed or its display time (5 s) is up. Made with hasAds = false (a test's own choice,
// through AdCacheManager.setValue) it holds no ads: a query answers NOT_CACHED and a load FAILED.
package app.ads.loader

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ads.core.callback.BaseViewModel
import app.ads.core.sdk.loader.request.RequestHandle
import app.cache2.ApiResponse
import app.cache2.Callback3
import app.feed.card.BaseOverlayController
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import app.net.session.TextItemList
import app.sdk.ads.core.ad.api.ImListener

class AdManager3(private val hasAds: Boolean = true) : BridgeApi {
    private val main = Handler(Looper.getMainLooper())

    init {
        // posted on its own (not LiveData.postValue, whose later posts wait on a first one that was never run)
        main.post { SdkConfig.getInstance().configLiveData.value = ApiResponse.of<TextItemList?>(TextItemList()) }
    }

    override fun loadConfig(context: Context, what: String): BaseViewModel<BaseOverlayController> = BaseViewModel(null)

    override fun countEntries(adLocation: String): Int = if (hasAds) 1 else 0

    override fun queryRecords(item: Connection, consumer: Callback3<Tagged<Connection>>): Boolean {
        if (hasAds) return true
        consumer.accept(Tagged(item, ActionType.NOT_CACHED))
        return false
    }

    override fun loadEntry(item: Connection, listener: ImListener, consumer: Callback3<Tagged<Connection>>): RequestHandle {
        val handle = RequestHandle(item.url)
        val parent = listener.getParent()
        if (!hasAds || parent == null) {
            consumer.accept(Tagged(item, ActionType.FAILED))
            handle.cancel()
            return handle
        }
        main.post { if (!handle.isCancelled) PlainAd(item, listener, parent, consumer, handle).show() }
        return handle
    }

    /** One plain ad in its host: shown, tapped, closed (by its button, its display time or its owner's end). */
    private inner class PlainAd(
        private val item: Connection,
        private val listener: ImListener,
        private val parent: ViewGroup,
        private val consumer: Callback3<Tagged<Connection>>,
        private val handle: RequestHandle
    ) {
        private val view = FrameLayout(parent.context)
        private val timeUp = Runnable { close(true) }
        private val ownerEnd = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) close(false) }
        private var closed = false

        fun show() {
            view.setBackgroundColor(Color.rgb(0xFF, 0xB3, 0x00))
            view.addView(TextView(parent.context).apply {
                text = "Ad"
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            view.addView(Button(parent.context).apply {
                text = "Close"
                setOnClickListener { close(true) }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
            view.setOnClickListener { tell(ActionType.CLICKED) }
            parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            listener.setTag(item.url)
            item.owner?.lifecycle?.addObserver(ownerEnd)
            main.postDelayed(timeUp, DISPLAY_MILLIS)
            tell(ActionType.SHOWN)
        }

        private fun close(tellClosed: Boolean) {
            if (closed) return
            closed = true
            main.removeCallbacks(timeUp)
            item.owner?.lifecycle?.removeObserver(ownerEnd)
            (view.parent as? ViewGroup)?.removeView(view)
            listener.close()
            if (tellClosed) tell(ActionType.CLOSED)
        }

        private fun tell(action: ActionType) {
            if (!handle.isCancelled) consumer.accept(Tagged(item, action))
        }
    }

    override fun onStart() {}
    override fun onStop() {}
    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() {}
    override fun logEvent(name: String) {}
    override fun handleEvent(name: String): Boolean = false

    companion object {
        const val DISPLAY_MILLIS = 5000L
    }
}
