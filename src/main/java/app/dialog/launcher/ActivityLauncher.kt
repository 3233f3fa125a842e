package app.dialog.launcher

import android.content.Context
import app.ads.lifecycle.StateToggle
import app.ads.loader.AdCacheManager
import app.cache2.Callback3
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import com.talromex.nativead.NativeAdActivity
import com.zc.dc.ORIM as StringDecoder

/**
 * Helper for launching the Native Ad Activity.
 */
object ActivityLauncher {

    // =========================================================================
    // SIMPLE LAUNCH API
    // =========================================================================

    /**
     * Launch native ad activity for an ad by [adId].
     *
     * @param context         Context to start activity from
     * @param adId            Ad ID to display
     * @param callback        Result callback
     *
     * @return true if activity was started
     */
    fun launch(
        context: Context,
        adId: String,
        callback: Callback3<Tagged<Connection>>? = null
    ): Boolean {
        return launchNamed(context, adId, true, callback)
    }

    /**
     * Check if an ad with [adId] is registered/cached.
     */
    fun isAllowed(adId: String): Boolean {
        return AdCacheManager.get().isCached(adId)
    }

    /**
     * Launch with an ActionType callback.
     */
    fun launchWithCallback(
        context: Context,
        adId: String,
        listener: Callback3<ActionType>? = null
    ): Boolean {
        return launchNamedWithCallback(context, adId, true, listener)
    }

    // =========================================================================
    // LAUNCHER API
    // =========================================================================

    /**
     * Launch native ad activity with configured parameters.
     *
     * @param context            Context for starting activity
     * @param params             Launch parameters
     * @param allowIfNotCached   Allow launch even if ad is not cached
     * @param listener           Result callback
     */
    fun startIntent(
        context: Context,
        params: NativeAdActivity.LaunchParams,
        allowIfNotCached: Boolean = true,
        listener: Callback3<Tagged<Connection>>? = null
    ): Boolean {
        if (!allowIfNotCached && !AdCacheManager.get().isCached(params.adId)) {
            listener?.accept(
                Tagged(
                    Connection(params.adId),
                    ActionType.NOT_CACHED,
                    StringDecoder.decode(byteArrayOf(), 205)
                )
            )
            return false
        }

        NativeAdActivity.startActivity(context, params, CloseCallback(context, listener))
        return true
    }

    /**
     * Launch with configured parameters, reporting only the ActionType.
     */
    fun startIntentWithCallback(
        context: Context,
        params: NativeAdActivity.LaunchParams,
        allowIfNotCached: Boolean = true,
        listener: Callback3<ActionType>? = null
    ): Boolean {
        return startIntent(
            context,
            params,
            allowIfNotCached,
        ) { result ->
            listener?.accept(result.meta)
        }
    }

    /**
     * Launch with simple adId and default parameters.
     */
    fun launchNamed(
        context: Context,
        adId: String,
        allowIfNotCached: Boolean = true,
        listener: Callback3<Tagged<Connection>>? = null
    ): Boolean {
        return startIntent(
            context,
            NativeAdActivity.LaunchParams(adId = adId),
            allowIfNotCached,
            listener
        )
    }

    /**
     * Launch with an ActionType callback and default parameters.
     */
    fun launchNamedWithCallback(
        context: Context,
        adId: String,
        allowIfNotCached: Boolean = true,
        listener: Callback3<ActionType>? = null
    ): Boolean {
        return startIntentWithCallback(
            context,
            NativeAdActivity.LaunchParams(adId = adId),
            allowIfNotCached,
            listener
        )
    }

    /**
     * Register an ad listener.
     */
    fun registerListener(adId: String, listener: Callback3<Tagged<Connection>>? = null) {
        if (listener != null) {
            AdCacheManager.get().queryEntry(adId, listener)
        } else {
            AdCacheManager.get().hasEntry(adId)
        }
    }

    /**
     * Callback wrapper that forwards results and disables the context on close.
     */
    class CloseCallback(
        private val context: Context,
        private val delegate: Callback3<Tagged<Connection>>?
    ) : Callback3<Tagged<Connection>> {

        override fun accept(value: Tagged<Connection>) {
            // Forward to delegate
            delegate?.accept(value)

            // Handle disable action
            val actionType = value.meta
            if (actionType == ActionType.CLOSED) {
                if (context is StateToggle) {
                    context.setEnabled(false)
                }
            }
        }
    }
}
