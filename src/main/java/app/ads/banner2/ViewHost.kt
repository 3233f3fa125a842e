/*
 * Keeps a reference to an ImListener screen and places ad views inside that screen's parent
 * ViewGroup. Activity, context and lifecycle owner are all derived from the screen, so they return
 * null until setScreen is called and again after detach. attach checks the view and the parent,
 * removes bridge views, moves the view out of any old parent and adds it. detach clears bridge
 * views, closes the screen and drops it.
 */
package app.ads.banner2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zc.dc.ORIM
import adsdk.stats.api.listener.AdStats
import app.context.util.ActivityResolver
import app.bridge.ui.RequestHelper
import app.sdk.ads.core.ad.api.ImListener
import app.log.AppLogger
import com.zc.dc.ORIM as StringDecoder

class ViewHost : AdStats {
    private var screen: ImListener? = null

    private var view: View? = null

    /**
     * The resolver fallback runs only when a screen exists but has no activity, because parent
     * itself comes from the screen.
     */
    override val activity: Activity?
        get() = screen?.activity
            ?: parent?.context?.let { ActivityResolver.findActivity(it) }

    val context: Context?
        get() {
            return screen?.activity ?: screen?.getParent()?.context
        }

    val lifecycleOwner: LifecycleOwner?
        get() {
            return context?.let { ActivityResolver.getLifecycleOwner(it) }
        }

    override val parent: ViewGroup?
        get() = screen?.getParent()

    fun getScreen(): ImListener? {
        return screen
    }

    /**
     * 分离视图
     */
    fun detach() {
        AppLogger.debug(app.settings2.Settings2, ORIM.decrypt(byteArrayOf(), 185), ORIM.decrypt(byteArrayOf(), 197))
        // Bridge views are removed before screen is cleared, since parent is read through screen.
        parent?.let { RequestHelper.removeBridgeViews(it) }
        screen?.close()
        screen = null
    }

    fun setScreen(screen: ImListener) {
        this.screen = screen
    }

    override fun attach(view: View?, origin: String?) {
        if (view == null) {
            throw Exception(ORIM.decrypt(byteArrayOf(), 212) + origin + "]")
        }
        // This throws when there is no screen or the screen has no parent.
        val parent = this.parent ?: throw Exception(ORIM.decrypt(byteArrayOf(), 171) + origin + "]")
        // For this one origin, the parent is forced to match its own parent in both dimensions,
        // because -1 is MATCH_PARENT.
        if (origin == ORIM.decrypt(byteArrayOf(), 252)) {
            parent.layoutParams = ViewGroup.LayoutParams(-1, -1)
        }
        // The view is then removed from any current parent, because addView rejects a child that
        // already has one.
        RequestHelper.removeBridgeViews(parent)
        (view.parent as? ViewGroup)?.removeView(view)
        this.view = view
        parent.addView(view)
    }
    companion object {
        val LOG_TAG: String = StringDecoder.decode(byteArrayOf(), 243)
    }
}
