package app.ads.popup

import android.content.Context
import app.ads.loader.AdCacheManager
import app.cache2.Callback3
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import com.ng.adpage.AdPageActivity
import com.ng.adpage.AdPageActivity.LaunchParams
import com.rv.splash.AdSplashActivity
import com.zc.dc.ORIM

/**
 * 统一的投放应用启动入口。
 * 提供静态方法支持按名称启动应用，并支持不同类型的回调。
 */
object AppLauncher {

    /**
     * Whether the given asset name is currently cached.
     *
     * @param assetName asset identifier.
     * @return true if cached.
     */
    fun isAllowed(assetName: String): Boolean {
        return AdCacheManager.get().isCached(assetName)
    }

    /**
     * Launches an asset by name and returns a detailed callback.
     *
     * @param context launch context.
     * @param assetName asset identifier.
     * @param callback optional detailed callback receiving [Tagged]<[Connection]>.
     * @return true if the activity was started; false otherwise.
     */
    @JvmOverloads
    fun launchByName(
        context: Context,
        assetName: String,
        callback: Callback3<Tagged<Connection>>? = null
    ): Boolean {
        return launchByNameWithFlag(context, assetName, true, callback)
    }

    /**
     * Launches an asset by name and returns an enum callback.
     *
     * @param context launch context.
     * @param assetName asset identifier.
     * @param callback optional simplified callback receiving [ActionType].
     * @return true if the activity was started; false otherwise.
     */
    @JvmOverloads
    fun launchByNameStatus(
        context: Context,
        assetName: String,
        callback: Callback3<ActionType>? = null
    ): Boolean {
        return launchByNameStatusWithFlag(context, assetName, true, callback)
    }

    /**
     * Launches with [LaunchParams] and returns a simplified callback.
     *
     * @param context launch context.
     * @param params launch parameter object.
     * @param useCache whether to use cached state.
     * @param callback optional simplified callback receiving [ActionType].
     * @return true if the activity was started; false otherwise.
     */
    @JvmOverloads
    fun launchRequestStatus(
        context: Context,
        params: LaunchParams,
        useCache: Boolean = true,
        callback: Callback3<ActionType>? = null
    ): Boolean {
        return launchRequest(
            context,
            params,
            useCache
        ) { forwardStatus(callback, it) }
    }

    private fun forwardStatus(
        callback: Callback3<ActionType>?,
        tagged: Tagged<Connection>
    ) {
        if (callback != null) {
            val actionType: ActionType = tagged.attributes
            callback.accept(actionType)
        }
    }

    /**
     * Launches with [LaunchParams] and returns a detailed callback.
     *
     * @param context launch context.
     * @param params launch parameter object.
     * @param useCache whether to use cached state.
     * @param callback optional detailed callback receiving [Tagged]<[Connection]>.
     * @return true if the activity was started; false otherwise.
     */
    @JvmOverloads
    fun launchRequest(
        context: Context,
        params: LaunchParams,
        useCache: Boolean = true,
        callback: Callback3<Tagged<Connection>>? = null
    ): Boolean {
        if (useCache &&
            !AdCacheManager.get().isCached(params.url)
        ) {
            if (callback != null) {
                callback.accept(
                    Tagged(
                        Connection(params.url),
                        ActionType.NOT_READY,
                        ORIM.O0000(byteArrayOf(), 11)
                    )
                )
            }
            return false
        }
        AdPageActivity.startActivity(context, params, callback)
        return true
    }

    /**
     * Name-based launch with a detailed callback.
     *
     * @param context launch context.
     * @param assetName asset identifier.
     * @param useCache whether to use cached state.
     * @param callback detailed callback.
     * @return true if the activity was started; false otherwise.
     */
    @JvmOverloads
    fun launchByNameWithFlag(
        context: Context,
        assetName: String,
        useCache: Boolean = true,
        callback: Callback3<Tagged<Connection>>? = null
    ): Boolean {
        return launchRequest(context, LaunchParams(assetName), useCache, callback)
    }

    /**
     * Name-based launch with an enum callback.
     *
     * @param context launch context.
     * @param assetName asset identifier.
     * @param useCache whether to use cached state.
     * @param callback simplified callback receiving [ActionType].
     * @return true if the activity was started; false otherwise.
     */
    @JvmOverloads
    fun launchByNameStatusWithFlag(
        context: Context,
        assetName: String,
        useCache: Boolean = true,
        callback: Callback3<ActionType>? = null
    ): Boolean {
        return launchRequestStatus(context, LaunchParams(assetName), useCache, callback)
    }

    /** Starts [AdSplashActivity] with the given asset names. */
    fun startAll(context: Context, vararg assetName: String) {
        AdSplashActivity.startActivity(context, arrayOf(*assetName))
    }

    /**
     * Registers a detailed callback for the asset with the cache manager,
     * or removes it when [callback] is null.
     *
     * @param assetName asset identifier.
     * @param callback optional detailed callback receiving [Tagged]<[Connection]>.
     */
    @JvmOverloads
    fun setLaunchListener(
        assetName: String,
        callback: Callback3<Tagged<Connection>>? = null
    ) {
        if (callback != null) {
            AdCacheManager.get().setLaunchListener(assetName, callback)
        } else {
            AdCacheManager.get().removeLaunchListener(assetName)
        }
    }


}
