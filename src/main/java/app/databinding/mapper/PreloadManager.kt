package app.databinding.mapper

import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.lifecycle.LifecycleOwner
import app.ads.loader.AdCacheManager
import app.net.session.Connection
import app.ad.render.Credential
import app.sdk.ads.core.ad.api.ImListener
import app.databinding.layouts.AppSdk
import app.ads.popup.AppLauncher
import app.ads.popup.AdController
import ads.view.AdViewProvider
import app.lifecycle.binding.LifecycleEventListener
import app.lifecycle.binding.LifecycleObserverBridge
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

/**
 * Implements LifecycleObserverBridge by building an AdController chain for each request and
 * forwarding every callback one-to-one to the given LifecycleEventListener. The observe methods
 * differ only in the provider they set, whether they apply setShowOnResume(true), and the final
 * call: loadAndShow, start or loadOnly.
 */
class PreloadManager : LifecycleObserverBridge {

    companion object {
        private val tag = ORIM.decrypt(byteArrayOf(), 214)
    }

    override fun observe(owner: LifecycleOwner, id: String, listener: LifecycleEventListener) {
        // Apart from two special ids, the SDK flag skips loading and notifies the listener directly
        if (id != StringDecoder.decode(byteArrayOf(), 247) &&
            id != StringDecoder.decode(byteArrayOf(), 33) &&
            AppSdk.isLoggingEnabled()
        ) {
            Logger2.logError(ORIM.decrypt(byteArrayOf(), 194), StringDecoder.decode(byteArrayOf(), 51))
            // In this path no AdController is created. The listener gets onPause and then
            // onCreate, each with a new Connection built from the same id, and never gets onStart
            // or onLoaded.
            listener.onPause(Connection(id))
            listener.onCreate(Connection(id))
            // Returning here stops the normal chain below from also running for the same request.
            return
        }

        // The final call comes last in the chain, after every callback has been attached, so the
        // listener is fully wired before the id is handed off.
        AdController(owner)
            .onStart { listener.onStart(it) }
            .onLoaded { listener.onLoaded(it) }
            .onLoadFailed { listener.onLoadFailed(it) }
            .onShow { listener.onShow(it) }
            .onShowFailed { listener.onShowFailed(it) }
            .onClick { listener.onClick(it) }
            .onResume { listener.onResume(it) }
            .onDestroy { listener.onDestroy(it) }
            .onCreate { listener.onCreate(it) }
            .onReward { listener.onReward(it) }
            .onSkip { listener.onSkip(it) }
            .onComplete { listener.onComplete(it) }
            .onPause { listener.onPause(it) }
            .onStop { listener.onStop(it) }
            .setShowOnResume(true)
            .loadAndShow(id)
    }

    override fun observeWithOptions(
        owner: LifecycleOwner,
        id: String,
        factory: ImListener,
        renderingInstance: Credential?,
        listener: LifecycleEventListener
    ) {
        // A null renderingInstance falls back to a new DefaultNativeRender, so setAdProvider
        // always receives a non-null provider. The factory goes to start together with the id.
        AdController(owner)
            .setAdProvider(renderingInstance ?: DefaultNativeRender())
            .onStart { listener.onStart(it) }
            .onLoaded { listener.onLoaded(it) }
            .onLoadFailed { listener.onLoadFailed(it) }
            .onShow { listener.onShow(it) }
            .onShowFailed { listener.onShowFailed(it) }
            .onClick { listener.onClick(it) }
            .onResume { listener.onResume(it) }
            .onDestroy { listener.onDestroy(it) }
            .onCreate { listener.onCreate(it) }
            .onReward { listener.onReward(it) }
            .onSkip { listener.onSkip(it) }
            .onComplete { listener.onComplete(it) }
            .onPause { listener.onPause(it) }
            .onStop { listener.onStop(it) }
            .start(id, factory)
    }

    override fun isObserved(id: String): Boolean {
        // The count comes from the AdCacheManager.get() instance, which this object does not own.
        // The result therefore reflects entries left by any earlier load for this id, whichever
        // code made it.
        val countEntries = AdCacheManager.get().countEntries(id)
        // Any positive count means true: for example, 0 entries gives false and 2 entries gives
        // true.
        return countEntries > 0
    }

    override fun observeOnce(owner: LifecycleOwner, id: String, factory: ImListener, listener: LifecycleEventListener) {
        // Unlike observeWithOptions, the provider here is always a new AdViewProvider, and no
        // caller-supplied rendering instance is accepted.
        AdController(owner)
            .setAdProvider(AdViewProvider())
            .onStart { listener.onStart(it) }
            .onLoaded { listener.onLoaded(it) }
            .onLoadFailed { listener.onLoadFailed(it) }
            .onShow { listener.onShow(it) }
            .onShowFailed { listener.onShowFailed(it) }
            .onClick { listener.onClick(it) }
            .onResume { listener.onResume(it) }
            .onDestroy { listener.onDestroy(it) }
            .onCreate { listener.onCreate(it) }
            .onReward { listener.onReward(it) }
            .onSkip { listener.onSkip(it) }
            .onComplete { listener.onComplete(it) }
            .onPause { listener.onPause(it) }
            .onStop { listener.onStop(it) }
            .start(id, factory)
    }

    override fun preload(context: Context, vararg id: String) {
        // All ids go to a single AppLauncher.startAll call through the spread operator. An empty
        // vararg still makes the call, just with no ids.
        AppLauncher.startAll(context, *id)
    }

    override fun observeLatest(owner: LifecycleOwner, id: String, listener: LifecycleEventListener) {
        // Uses the same callbacks and setShowOnResume(true) as observe, but ends in loadOnly(id)
        // instead of loadAndShow(id). It also skips the special-id short-circuit that observe
        // applies.
        AdController(owner)
            .onStart { listener.onStart(it) }
            .onLoaded { listener.onLoaded(it) }
            .onLoadFailed { listener.onLoadFailed(it) }
            .onShow { listener.onShow(it) }
            .onShowFailed { listener.onShowFailed(it) }
            .onClick { listener.onClick(it) }
            .onResume { listener.onResume(it) }
            .onDestroy { listener.onDestroy(it) }
            .onCreate { listener.onCreate(it) }
            .onReward { listener.onReward(it) }
            .onSkip { listener.onSkip(it) }
            .onComplete { listener.onComplete(it) }
            .onPause { listener.onPause(it) }
            .onStop { listener.onStop(it) }
            .setShowOnResume(true)
            .loadOnly(id)
    }
}
