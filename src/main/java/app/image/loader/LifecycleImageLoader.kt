/*
 * Binds one BannerAd to the lifecycle of the page that ActivityResolver finds for the context,
 * forwards triggers to that ad, and passes its events to the base controller's report. bindAd
 * creates a LoaderCallback named after the ad slot and binds the slot with the action the ad
 * builds. It then observes the owner's lifecycle, registers the callback with AdManager2, and only
 * then stores the ad. getLifecycleOwner undoes the binding: it stops observing, closes the ad and
 * clears it. Until bindAd succeeds, triggerAd does nothing.
 */
package app.image.loader

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zc.dc.ORIM
import app.context.util.ActivityResolver
import app.net.channel.base.SessionState
import sdk.ads.feature.overlay.ad.AdEvent
import app.ads.banner2.BannerAd
import app.feed.card.BaseOverlayController
import sdk.ads.common.base.overlay.controller.model.ActionType
import app.settings2.Settings2
import app.settings3.SettingsStore
import ad.manager.AdManager2
import com.zc.dc.ORIM as StringDecoder

/**
 * 浮层控制类，跟随对应页面/Fragment 的生命周期
 */
class LifecycleImageLoader(val context: Context) : BaseOverlayController(context),
    LifecycleObserver {


    /**
     * Assigned only as the last step of a successful bindAd, so a failed bind leaves the previous
     * value in place.
     */
    private var loader: BannerAd? = null


    private fun getUrl(): LifecycleOwner? {
        return ActivityResolver.getLifecycleOwner(context)
    }


    /**
     * forward to the currently associated ad
     */
    override fun triggerAd() {
        loader?.trigger()
    }


    /**
     * remove lifecycle attachment
     */
    override fun getLifecycleOwner() {
        // The owner is looked up again from the context rather than kept from bindAd, so removal
        // targets whatever owner is resolved now.
        val activity = getUrl()
        activity?.lifecycle?.removeObserver(this)
        loader?.close()
        loader = null
    }


    /**
     * 绑定需要展示的广告，并将指定浮层绑定到对应页面/Fragment 实例的生命周期
     * @param id ad to display
     * @return success to start ad attachment
     */
    fun bindAd(id: BannerAd): Boolean {
        try {
            val slot = id.adSlot
            val lifecycleOwner: LifecycleOwner? = getUrl()
            // The same listener object is passed to createAction and registered with AdManager2
            // below.
            val listener: SessionState = LoaderCallback(slot.getName())
            bind(slot, id.createAction(context, slot.getName(), lifecycleOwner, listener))
            // default to auto play
            id.autoplay = true
            // With a null owner nothing is observed, so onDestroy is not triggered by a lifecycle
            // event.
            lifecycleOwner?.lifecycle?.addObserver(this)
            // update mapping
            AdManager2.getInstance().registerListener(id.getConfig(), listener)
            loader = id
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }


    /**
     * 页面/Fragment 销毁时触发
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Settings2.log(ORIM.decode(byteArrayOf(), 178), ORIM.decode(byteArrayOf(), 100))
        // lifecycle follower to activity/fragment destroy
        if (getCredential().compareAndSet(false, true)) {
            report(ActionType.DESTROYED, "")
        }
    }


    /**
     * wrapper lifecycle callback
     */
    inner class LoaderCallback(name: String) : SessionState(name) {

        override fun onEvent(event: AdEvent, ext: String) {
            super.onEvent(event, ext)

            SettingsStore.log(
                ORIM.decode(byteArrayOf(), 101),
                ORIM.decode(byteArrayOf(), 251) + event + ORIM.decode(byteArrayOf(), 177) + ext
            )

            // Events with no actionType are logged but not reported.
            val state = event.actionType ?: return
            this@LifecycleImageLoader.report(state, ext)
        }
    }


    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 110)
    }
}
