/*
 * Queues ad sources for one ad unit and feeds them one at a time into either a ready banner from
 * ReadyAdCache or a fresh load through AdManager2. addAd and retireAd put a source on the queue
 * and then call loadAd. loadAd polls that queue and, only when asked, fetches an item from
 * ReadyAdCache. Because attachAd, the CachedAd branch of showAd and the listener all call loadAd
 * again through reloadAd, each finished or reused source starts the next pass. The queue and the
 * loading flag are shared by every path.
 */
package ad.dispatch

import ad.manager.AdManager2
import ad.model.AdSource
import ad.model.PageRequest
import app.ads.banner2.ActionType
import app.ads.banner2.BannerAd
import app.ads.cache.ManagedChannel as CachedAd
import app.ads.cache.ReadyAdCache
import app.ads.loader.SdkConfig
import app.image.loader.SafeQueue
import app.log.AppLogger
import app.net.channel.base.ChannelHandler
import app.settings2.Settings2
import com.zc.dc.ORIM
import com.zc.dc.ORIM as O0000
import java.util.concurrent.atomic.AtomicBoolean

class AdController(private val adUnitId: String) {
    private val logTag = ORIM.O0000(byteArrayOf(), 59) + adUnitId + "]"
    private val adQueue = SafeQueue<AdSource>()
    /**
     * Set to true only in showAd just before a load starts, and set back only when the listener
     * sees COMPLETE. While it is true, loadAd puts new sources back on the queue or skips them
     * instead of starting a second load.
     */
    private var loading = AtomicBoolean(false)

    fun addAd(ad: AdSource) {
        adQueue.enqueue(ad)
        loadAd()
    }

    fun removeAd(ad: AdSource) {
        adQueue.removeItem(ad)
    }

    fun loadAd(skipCache: Boolean = false) {
        val s = Settings2
        AppLogger.log(
            s, logTag,
            ORIM.O0000(byteArrayOf(), 126) + skipCache + ORIM.O0000(byteArrayOf(), 31) + adQueue.size() +
                O0000.O0000(byteArrayOf(), 125) + adUnitId + "]"
        )
        // The queue is always tried first. If it is empty and skipCache is false, lookupAd returns
        // null and the pass stops.
        val source: AdSource? = getCachedAd() ?: lookupAd(skipCache)
        if (source == null) {
            AppLogger.log(s, logTag, O0000.O0000(byteArrayOf(), 65))
            return
        }
        // Only a PageRequest may reuse an already loaded banner. Any other source always goes on
        // to showAd unless a load is already running.
        val reusable = source is PageRequest
        var needsLoad = true
        if (!reusable) {
            AppLogger.log(s, logTag, ORIM.O0000(byteArrayOf(), 157))
        } else {
            val bannerAd = ReadyAdCache.getInstance().acquireReady(source.adData)
            if (bannerAd != null) {
                attachAd(source, bannerAd)
                needsLoad = false
            } else {
                AppLogger.log(s, logTag, ORIM.O0000(byteArrayOf(), 2))
            }
        }
        AppLogger.log(
            s, logTag,
            O0000.O0000(byteArrayOf(), 115) + needsLoad + ORIM.O0000(byteArrayOf(), 9) + loading.get()
        )
        if (needsLoad) {
            if (loading.get()) {
                AppLogger.log(s, logTag, O0000.O0000(byteArrayOf(), 34))
                // A PageRequest is put back on the queue so a later pass can retry it. Any other
                // source is labelled SKIP and dropped.
                if (reusable) adQueue.offer(source)
                else source.setLabel(ActionType.SKIP, ORIM.O0000(byteArrayOf(), 172))
                return
            }
            showAd(source)
        }
    }

    private fun lookupAd(refresh: Boolean): AdSource? {
        return if (refresh) ReadyAdCache.getInstance().fetchItem(adUnitId) else null
    }

    private fun getCachedAd(): AdSource? {
        var ad: AdSource?
        ad = adQueue.poll()
        return ad
    }

    fun retireAd(ad: AdSource) {
        adQueue.offer(ad)
        loadAd()
    }

    private fun hasQueuedAds(): Boolean {
        return adQueue.isNotEmpty
    }

    fun hasAd(ad: AdSource): Boolean {
        return adQueue.contains(ad)
    }

    private fun attachAd(ad: AdSource, bannerAd: BannerAd) {
        AppLogger.log(
            Settings2, logTag,
            O0000.O0000(byteArrayOf(), 250) + bannerAd.slotIndex + ORIM.O0000(byteArrayOf(), 53) + bannerAd.maxCount
        )
        ad.setAdSource(bannerAd)
        ad.dispatch(ActionType.READY)
        ad.dispatch(ActionType.COMPLETE)
        // The next pass fetches from ReadyAdCache only when this source was a PageRequest.
        reloadAd(ad is PageRequest)
    }

    private fun showAd(ad: AdSource) {
        val s = Settings2
        val data = ad.adData
        AppLogger.log(s, logTag, ORIM.O0000(byteArrayOf(), 84) + data)
        // A CachedAd whose type the current config allows and that ReadyAdCache can load is marked
        // SHOW and completed here. This path never touches the loading flag.
        if (ad is CachedAd) {
            val config = SdkConfig.getInstance().currentConfig()
            if (config != null && config.isTypeAllowed(data) && ReadyAdCache.getInstance().isLoadable(data)) {
                AppLogger.log(s, logTag, ORIM.O0000(byteArrayOf(), 112))
                ad.setLabel(ActionType.SHOW, O0000.O0000(byteArrayOf(), 87))
                ad.dispatch(ActionType.COMPLETE)
                reloadAd(false)
                return
            }
        }
        loading.set(true)
        val width = ad.slotCount
        val height = ad.adId
        AppLogger.log(
            s, logTag,
            O0000.O0000(byteArrayOf(), 4) + width + ORIM.O0000(byteArrayOf(), 159) + height
        )
        // The plain load is chosen only when both values are zero or negative. For example,
        // slotCount 3 with adId 0 still goes through loadAdWithSize.
        if (width <= 0 && height <= 0) AdManager2.getInstance().loadAd(data.name, AdStateListener(ad))
        else AdManager2.getInstance().loadAdWithSize(data.name, AdStateListener(ad), width, height)
    }

    private fun reloadAd(isBanner: Boolean) {
        AppLogger.log(
            Settings2, logTag,
            O0000.O0000(byteArrayOf(), 11) + isBanner + "[" + adUnitId + "]"
        )
        loadAd(isBanner)
    }

    // Forwards load events to the ad and schedules the next load once the current one finishes.
    inner class AdStateListener(private val ad: AdSource) : ChannelHandler(ad.adData) {
        override fun onAdEvent(action: ActionType, label: String) {
            // The base handler sees the event before the ad's label is updated.
            super.onAdEvent(action, label)
            ad.setLabel(action, label)
            when (action) {
                // This next pass runs while loading is still true. Any source it picks is
                // therefore queued again or skipped rather than loaded.
                ActionType.READY -> if (ad is CachedAd) reloadAd(false)

                ActionType.COMPLETE -> {
                    // The flag is cleared before reloadAd so the next pass is not deferred. The
                    // null callback detaches this listener's registration for the ad name.
                    loading.set(false)
                    AdManager2.getInstance().registerCallback(ad.adData.name, null)
                    reloadAd(isAdLoaded() && ad is PageRequest)
                }

                else -> {}
            }
        }
    }
}
