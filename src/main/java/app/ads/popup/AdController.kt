/*
 * Drives one ad load for a lifecycle owner: callers register stage callbacks by name, then start a
 * load that runs at once or at the owner's next resume. The ad cache reports back through
 * dispatch, which turns each action type into at most one stage callback. A lifecycle observer
 * forwards resume, pause and stop, and on destroy it cancels the pending request. The shown and
 * ended flags are shared by all loads, so a second load on the same controller fires no second
 * show or destroy.
 */
package app.ads.popup

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ad.holder.ActivityAdHolder
import app.ad.render.Credential
import app.ads.core.sdk.loader.request.RequestHandle
import app.ads.loader.AdCacheManager
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import app.sdk.ads.core.ad.api.ImListener

/**
 * One ad session of a page (app.databinding.mapper.PreloadManager): takes the session's callbacks, loads the slot
 * through the ad cache ([AdCacheManager], the mediation) for [owner] and calls each callback on the matching
 * [ActionType]; the owner's resume, pause and stop are passed on, and its end cancels the load.
 */
class AdController(private val owner: LifecycleOwner) {
    /**
     * One callback per stage name; registering a stage again replaces the earlier one, and a stage
     * with no callback is skipped.
     */
    private val callbacks = HashMap<String, (Connection) -> Unit>()
    private var provider: Credential? = null
    private var showOnResume = false
    private var handle: RequestHandle? = null
    private var shown = false
    private var ended = false

    private fun on(stage: String, callback: (Connection) -> Unit) = apply { callbacks[stage] = callback }
    private fun call(stage: String, connection: Connection) = callbacks[stage]?.invoke(connection)

    fun onStart(callback: (Connection) -> Unit) = on("start", callback)
    fun onLoaded(callback: (Connection) -> Unit) = on("loaded", callback)
    fun onLoadFailed(callback: (Connection) -> Unit) = on("loadFailed", callback)
    fun onShow(callback: (Connection) -> Unit) = on("show", callback)
    fun onShowFailed(callback: (Connection) -> Unit) = on("showFailed", callback)
    fun onClick(callback: (Connection) -> Unit) = on("click", callback)
    fun onResume(callback: (Connection) -> Unit) = on("resume", callback)
    fun onDestroy(callback: (Connection) -> Unit) = on("destroy", callback)
    fun onCreate(callback: (Connection) -> Unit) = on("create", callback)
    fun onReward(callback: (Connection) -> Unit) = on("reward", callback)
    fun onSkip(callback: (Connection) -> Unit) = on("skip", callback)
    fun onComplete(callback: (Connection) -> Unit) = on("complete", callback)
    fun onPause(callback: (Connection) -> Unit) = on("pause", callback)
    fun onStop(callback: (Connection) -> Unit) = on("stop", callback)

    fun setAdProvider(provider: Credential) = apply { this.provider = provider }

    /** Shows the ad only once the owner is resumed. */
    fun setShowOnResume(showOnResume: Boolean) = apply { this.showOnResume = showOnResume }

    /** Loads [id] and shows it over the owner's page. */
    fun loadAndShow(id: String) {
        // A fragment not attached to an activity gives null, so the load fails at once and no
        // start stage fires.
        val activity = owner as? Activity ?: (owner as? Fragment)?.activity
        if (activity == null) {
            call("loadFailed", Connection(id, owner, provider))
            return
        }
        start(id, ActivityAdHolder(activity))
    }

    /** Loads [id] and shows it in [host]. */
    fun start(id: String, host: ImListener) {
        val connection = Connection(id, owner, provider)
        bind(connection) {
            call("start", connection)
            handle = AdCacheManager.get().loadEntry(connection, host) { dispatch(it) }
        }
    }

    /** Only asks the cache for [id]: loaded when it holds one, else failed. */
    fun loadOnly(id: String) {
        val connection = Connection(id, owner, provider)
        bind(connection) {
            call("start", connection)
            // Loaded fires here only when queryRecords returns true; on false nothing fires here,
            // so a failure reaches callers only if the cache dispatches one.
            if (AdCacheManager.get().queryRecords(connection) { dispatch(it) }) call("loaded", connection)
        }
    }

    // Runs [load] now, or at the owner's resume when the ad shows on resume; passes the owner's events on.
    private fun bind(connection: Connection, load: () -> Unit) {
        var loaded = false
        // Loads at once unless showOnResume is set and the owner is below RESUMED; e.g. when set
        // during onCreate, the load waits for ON_RESUME.
        if (!showOnResume || owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            loaded = true
            load()
        }
        // addObserver replays the events up to the current state, so an owner that is already
        // resumed makes this observer fire the resume stage right after the load.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> if (!loaded) {
                    loaded = true
                    load()
                } else call("resume", connection)
                Lifecycle.Event.ON_PAUSE -> call("pause", connection)
                Lifecycle.Event.ON_STOP -> call("stop", connection)
                // Every bind adds its own observer, and each one cancels the shared handle, which
                // only start sets; the ended flag keeps the destroy stage to one call.
                Lifecycle.Event.ON_DESTROY -> {
                    handle?.cancel()
                    end(connection)
                }
                else -> {}
            }
        })
    }

    private fun end(connection: Connection) {
        if (ended) return
        ended = true
        call("destroy", connection)
    }

    private fun dispatch(result: Tagged<Connection>) {
        val connection = result.content
        when (result.meta) {
            // SHOW and SHOWN both land here; the shown flag makes loaded and then show fire
            // together once, and later show actions do nothing.
            ActionType.SHOW, ActionType.SHOWN -> if (!shown) {
                shown = true
                call("loaded", connection)
                call("show", connection)
            }
            // Before any show this is a load failure, after it a show failure; e.g. FAILED
            // following SHOWN fires showFailed.
            ActionType.FAILED, ActionType.failed -> call(if (shown) "showFailed" else "loadFailed", connection)
            ActionType.NOT_READY, ActionType.NOT_CACHED -> call("loadFailed", connection)
            ActionType.CLICK, ActionType.CLICKED -> call("click", connection)
            ActionType.REWARDED -> call("reward", connection)
            ActionType.SKIP, ActionType.SKIPPED -> call("skip", connection)
            ActionType.COMPLETE, ActionType.COMPLETED -> call("complete", connection)
            ActionType.OPEN -> call("create", connection)
            ActionType.CANCEL -> call("stop", connection)
            // Close actions end the session the way the owner's destroy does, but cancel no
            // request.
            ActionType.CLOSE, ActionType.CLOSED, ActionType.DISMISS, ActionType.dismissed -> end(connection)
            else -> {}
        }
    }
}
