package app.dialog.launcher

import androidx.fragment.app.FragmentManager
import app.ads.loader.AdCacheManager
import app.ads.splash2.AdGate
import app.dialog.launcher.SheetDialogFragment as SheetBuilder
import app.cache2.Callback3
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

/**
 * Helper for launching the Sheet Dialog.
 *
 * Usage:
 * ```kotlin
 * DialogLauncher.showWrapped(
 *     adId = "splash_ad",
 *     fragmentManager = supportFragmentManager,
 *     allowIfNotCached = false
 * ) { result ->
 *     when (result) {
 *         ...
 *     }
 * }
 * ```
 */
object DialogLauncher {

    var suppressed = false

    @JvmField
    val TAG = StringDecoder.decode(byteArrayOf(), 253)

    fun showWrapped(
        adId: String,
        fragmentManager: FragmentManager,
        allowIfNotCached: Boolean = true,
        listener: Callback3<ActionType>
    ) {
        showRequest(
            SheetBuilder.DialogArgs(
                adId,
                allowIfNotCached,
                false,
                allowIfNotCached
            ),
            fragmentManager,
            listener
        )
    }

    /**
     * Show Sheet Dialog for an ad identified by [adId].
     *
     * @param adId             Ad ID to load/show
     * @param fragmentManager  FragmentManager (use supportFragmentManager)
     * @param callback         Result callback (ActionType)
     */
    fun showIfAllowed(
        adId: String,
        fragmentManager: FragmentManager,
        allowIfNotCached: Boolean = true,
        callback: Callback3<ActionType>
    ) {
        // While the gate keeps ads off, report SKIPPED without showing the dialog
        if (!AdGate.isAdEnabled()) {
            callback.accept(ActionType.SKIPPED)
            return
        }

        showRequest(
            SheetBuilder.DialogArgs(
                adId,
                allowIfNotCached,
                false,
                allowIfNotCached
            ),
            fragmentManager,
            callback
        )
    }

    /**
     * Show Sheet Dialog with full DialogArgs.
     *
     * @param args             DialogArgs containing all configuration
     * @param fragmentManager  FragmentManager
     * @param listener         Result callback
     */
    fun showRequest(
        args: SheetBuilder.DialogArgs,
        fragmentManager: FragmentManager,
        listener: Callback3<ActionType>,
    ) {
        val dialog = SheetBuilder.newInstance(
            args,
            SheetBuilder.ResultConsumer(listener)
        )
        dialog.show(fragmentManager, StringDecoder.decode(byteArrayOf(), 220) + args.title)
    }

    /**
     * Show dialog with simple options, reports Tagged<Connection>.
     */
    fun showDialogSimple(
        adId: String,
        fragmentManager: FragmentManager,
        allowIfNotCached: Boolean = true,
        listener: Callback3<Tagged<Connection>>
    ) {
        val args = SheetBuilder.DialogArgs(
            adId,
            allowIfNotCached,
            false,
            allowIfNotCached
        )
        showRequestDirect(args, fragmentManager, listener)
    }

    /**
     * Show dialog with full options, reports Tagged<Connection>.
     */
    fun showDialogOptions(
        adId: String,
        fragmentManager: FragmentManager,
        allowIfNotCached: Boolean = true,
        actionButtonExitsDialog: Boolean = true,
        listener: Callback3<Tagged<Connection>>
    ) {
        val args = SheetBuilder.DialogArgs(
            adId,
            allowIfNotCached,
            false,
            actionButtonExitsDialog
        )
        showRequestDirect(args, fragmentManager, listener)
    }

    /**
     * Show Sheet Dialog with DialogArgs (direct Tagged<Connection> API).
     */
    fun showRequestDirect(
        args: SheetBuilder.DialogArgs,
        fragmentManager: FragmentManager,
        listener: Callback3<Tagged<Connection>>,
    ) {
        val dialog = SheetBuilder.newInstance(
            args,
            listener
        )
        dialog.show(fragmentManager, ORIM.decrypt(byteArrayOf(), 34) + args.title)
    }

    /**
     * Check if an ad with [adId] is registered/cached.
     */
    fun isRegistered(adId: String): Boolean {
        return AdCacheManager.get().isCached(adId)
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
}
