/*
 * Wraps one ad request as an AdRenderer that routes show requests, builds a FeedCard for display
 * and tracks whether the ad was shown. shouldShowAd picks one of two paths by
 * RequestHelper.isAllowedUrl(adSlot.type). The allowed path registers the listener and renders
 * through renderWithAd or renderInto. The other path hands off to AdManager2.showWithCallback and
 * schedules a job for the slot. createController builds the card once and keeps it behind a
 * SoftReference that renderStyle and layoutMode read, while the started flag set by isReady
 * decides what close does.
 */
package app.ads.banner2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.media.MediaViewSupport
import ad.manager.AdManager2
import ad.manager.AdRequest
import oooO0OO.oo00Oooo.O0000.nativead.AdData
import oooO0OO.oo00Oooo.O0000.nativead.AdViewBinder
import app.cache2.EventConsumer
import app.ads.loader.JobQueue
import app.feed.card.FeedCard
import app.net.session.AuthToken
import app.net.session.Connection
import ads.view.NativeAdRenderer
import app.settings2.Settings2
import app.log.AppLogger
import app.netinfo.DimensionHelper
import app.ads.cache.ReadyAdCache
import app.net.channel.base.SessionState
import ads.view.render.AdRenderer
import app.bridge.ui.RequestHelper
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class BannerAd(
    val adSlot: AuthToken,
    val config: AdRequest
) : AdRenderer() {

    /**
     * Built by appending adSlot.name and "]" to a decoded prefix, so log lines from different
     * slots can be told apart.
     */
    private val logTag = ORIM.decrypt(byteArrayOf(), 70) + adSlot.name + "]"
    /**
     * A SoftReference lets the garbage collector reclaim the card under memory pressure; readers
     * then fall back to 0 and createController builds a new one.
     */
    private var cachedAd: SoftReference<FeedCard>? = null
    /**
     * Flipped once by isReady through compareAndSet, so show bookkeeping runs at most once per
     * instance even across threads; close reads it to choose its cleanup.
     */
    private val started = AtomicBoolean(false)

    val slotIndex: Int = config.getSlotId()
    val maxCount: Int = config.getMaxCount()

    override fun shouldShowAd(
        request: Connection,
        listener: AdListener,
        session: SessionState?
    ): Boolean {
        val onlineMode = RequestHelper.isAllowedUrl(adSlot.type)
        AppLogger.log(
            Settings2,
            logTag,
            StringDecoder.decode(
                byteArrayOf(),
                61
            ) + request.url + ORIM.decrypt(
                byteArrayOf(),
                235
            ) + onlineMode
        )

        // Each render branch returns its own Boolean, while the other path always returns true
        // after scheduling.
        return if (onlineMode) {
            AdManager2.getInstance().registerListener(config,session)
            val generator = request.defaultCredential
            // The type of the request's defaultCredential selects the render call:
            // NativeAdRenderer goes to renderWithAd, anything else goes to renderInto.
            if (generator is NativeAdRenderer) {
                renderWithAd(request, listener,session)
            } else {
                renderInto(request, listener,session)
            }
        } else {
            AdManager2.getInstance().showWithCallback(request.url, config, listener, session)
            val jobQueue = JobQueue.getInstance()
            jobQueue.schedule(config.getSlotId())
            true
        }
    }

    fun isReady2() = config.isLoaded()
    /**
     * Only media mode 1 counts as video; every other value gives false.
     */
    fun isVideoAd() = config.getMediaMode()==1

    override val renderStyle: Int
        get() = cachedAd?.get()?.position ?: 0

    override fun close() {
        super.close()
        // Passing a null session replaces the registration made in shouldShowAd.
        AdManager2.getInstance().registerListener(config, null)
        // Repeats the check from shouldShowAd, so cleanup follows the same path the show took.
        if (RequestHelper.isAllowedUrl(adSlot.type)) {
            cachedAd = null
            AppLogger.log(Settings2,logTag, ORIM.decrypt(byteArrayOf(), 86) + started.get())
            // When isReady has run, the ad is released and marked used; if it never ran, autoplay
            // mode is set to 0 instead.
            if (started.get()) {
                AdManager2.getInstance().releaseAd(config)
                config.markUsed()
            } else {
                setAutoplay(false)
            }
        } else {
            AdManager2.getInstance().releaseAd(config)
        }

    }

    override fun isReady(): Boolean {
        // Only the first call runs this block; later calls skip all side effects and still return
        // true.
        if(started.compareAndSet(false,true)){
            AppLogger.log(Settings2,logTag, ORIM.decrypt(byteArrayOf(), 48))
            config.markShown()
            config.reportShow()
            // Drops this instance from ReadyAdCache under adSlot.value once it has been shown.
            ReadyAdCache.getInstance().removeEntry(adSlot.value,this@BannerAd)
            val jobQueue = JobQueue.getInstance()
            jobQueue.schedule(config.getSlotId())
        }

        return true
    }

    override fun createController(
        context: Context,
        slotKey: String,
        lifecycle: LifecycleOwner?,
        state:SessionState?
    ): FeedCard {
        // Returns the live cached card so repeated calls give the same view; in that case slotKey
        // is not applied to config.
        cachedAd?.get()?.let { return it }

        // Throws when no AdData exists for config, and setSlotKey runs only after this lookup
        // succeeds.
        val adData = AdManager2.getInstance().getAdInfoByParam(config)
            ?: throw Exception(ORIM.decrypt(byteArrayOf(), 30))
        config.setSlotKey(slotKey)
        return createAdView(context, adData, lifecycle,state).also {
            cachedAd = SoftReference(it)
        }
    }

    fun setAutoplay(enable: Boolean) {
        config.setAutoplayMode(if (enable) 1 else 0)
    }

    override val layoutMode: Int
        get() = cachedAd?.get()?.kind ?: 0

    override val type: String get() = config.type
    /**
     * Looked up again on every access and throws when no AdData is available.
     */
    override val adFormat: AdData get() = AdManager2.getInstance().getAdInfoByParam(config)?:
            throw Exception(StringDecoder.decode(byteArrayOf(),168))

    private fun createAdView(
        context: Context,
        adData: AdData,
        lifecycle: LifecycleOwner?,
        session: SessionState?):FeedCard {
        val adCode = config.getSlotId()
        val title = adData.getTitle() ?: ""
        val description = adData.getDescription() ?: ""
        val actionText = adData.getCallToAction() ?: ORIM.decrypt(byteArrayOf(), 173)
        val images = adData.getImageList()
        // Picks a random entry from the image list, else getImageUrl, else an empty string; with a
        // list of three images, two builds may pick different ones.
        val imageUrl = images?.randomOrNull() ?: adData.getImageUrl() ?: ""
        // Prefers a non-empty getImageUrl; if that is null or empty, the image picked above is
        // used.
        val actions = adData.getImageUrl().takeIf { !it.isNullOrEmpty() } ?: imageUrl

        val bitmap = adData.getBitmap()
        // Maps the creative type string to the media view mode
        val adType = when (adData.getCreativeType()) {
            // Three decoded strings map to modes 2, 3 and 1; any other creative type, including
            // null, gets mode 4.
            ORIM.decrypt(byteArrayOf(), 229) -> 2
            ORIM.decrypt(byteArrayOf(), 65) -> 3
            StringDecoder.decode(byteArrayOf(), 173) -> 1
            else -> 4
        }

        var mediaView = adData.getMediaView()
        // A media view is built with MediaViewSupport only when the ad data supplies none, using
        // the chosen image URL and adType.
        if (mediaView == null) {
            AppLogger.log(Settings2,logTag, StringDecoder.decode(byteArrayOf(), 131))
            mediaView = MediaViewSupport.createView(context, imageUrl, adType, lifecycle)
        }
        val feedCard = FeedCard(adCode,title, description, mediaView, adType, adData.getImageList(), actionText, actions, bitmap)

        // Extras values are parsed as dp floats, and a missing or non-numeric value becomes 0f;
        // for example "320" is converted with dpToPx(320f) and stored in position.
        val maxWidth = (config.getExtras()[ORIM.decrypt(byteArrayOf(), 126)] as String?)?.toFloatOrNull() ?: 0f
        val maxHeight = (config.getExtras()[StringDecoder.decode(byteArrayOf(),126)] as String?)?.toFloatOrNull() ?: 0f
        feedCard.position = DimensionHelper.dpToPx(maxWidth)
        feedCard.kind = DimensionHelper.dpToPx(maxHeight)

                 AppLogger.log(
            Settings2,
            logTag, StringDecoder.decode(byteArrayOf(), 5) + adType +
                    StringDecoder.decode(byteArrayOf(), 55) + maxWidth + StringDecoder.decode(byteArrayOf(), 173) +
                    maxHeight)
        // Lowercased with the default locale, or empty when there is no note.
        feedCard.note = config.getNote()?.lowercase(Locale.getDefault()) ?: ""

        // Runs when a caller supplies the ad container and its interactive views; each view id
        // comes from the card extras and is 0 when absent or not an Int.
        feedCard.binder = (object : EventConsumer<ViewGroup,List<View>> {
            override fun accept(adView: ViewGroup, interactiveViews: List<View>) {
                // Read but not passed to the binder
                val unusedViewId = (feedCard.getExtra(StringDecoder.decode(byteArrayOf(), 222)) as? Int) ?: 0
                val mediaViewId = (feedCard.getExtra(StringDecoder.decode(byteArrayOf(), 218)) as? Int) ?: 0
                val descViewId = (feedCard.getExtra(StringDecoder.decode(byteArrayOf(), 94)) as? Int) ?: 0
                val privacyId = (feedCard.getExtra(StringDecoder.decode(byteArrayOf(), 146)) as? Int) ?: 0
                val titleViewId = (feedCard.getExtra(ORIM.decrypt(byteArrayOf(), 236)) as? Int) ?: 0
                val textViewId = (feedCard.getExtra(ORIM.decrypt(byteArrayOf(), 48)) as? Int) ?: 0
                val iconViewId = (feedCard.getExtra(ORIM.decrypt(byteArrayOf(), 153)) as? Int) ?: 0

                val binder = AdViewBinder.Builder(adView)
                    .setMediaViewId(mediaViewId)
                    .setDescViewId(descViewId)
                    .setPrivacyId(privacyId)
                    .setTextViewId(textViewId)
                    .setIconViewId(iconViewId)
                    .setTitleViewId(titleViewId)
                    .build()

                // The container and the binder are both registered with MATCH_PARENT layout params
                // and the same list of interactive views.
                adData.registerContainer(adView, interactiveViews, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                adData.registerBinder(binder,interactiveViews, FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
            }
        })

        feedCard.clickListener = (object : View.OnClickListener{
            override fun onClick(v: View?) {
                // A click notifies the session only when one was given, but always marks config
                // used.
                session?.let {
                    it.notifyClick()
                }
                config.markUsed()
            }
        })
        return feedCard;
    }

}
