/*
 * Runs a promo flow that starts only once per process. initialize posts a notification whose two
 * text values come from AdTracker.getMetaValue and whose target class comes from the AdProvider
 * component when there is one. It then registers a listener that shows one random item from each
 * delivered list. isEnabled can report true only after initialize has completed, so callers must
 * run initialize first.
 */
package app.binding3

import android.content.Context
import android.os.Build
import app.config.res.values.ConfigKeys
import app.global.ApplicationHolder
import app.network.AdTracker
import app.base.common.core.support.log.Logger2
import app.notify.core.NotifyUtil
import app.notify.core.PromoList
import app.intent.flags.AdProvider
import app.databinding.layouts.EventReporter
import app.binding.mapper3.LiveWallpaperManager
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

object PromoManager {

    /**
     * Set only at the end of initialize and never reset, so the notification and listener are
     * registered at most once.
     */
    private var initialized = false

    /**
     * Returns false until initialize has run. After that it returns true only on API 26 or higher,
     * and it creates the notification channel on each such call.
     */
    fun isEnabled(context: Context): Boolean {
        if (!initialized) {
            return false
        }
        Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 20))
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotifyUtil.createChannel(context)
            true
        } else {
            false
        }
    }

    fun initialize(context: Context) {
        if (initialized) return
        // The as? cast gives null when the initializer is not an AdProvider, and targetActivity is
        // then passed on as null.
        val provider = ApplicationHolder.getComponent().appInitializer as? AdProvider
        val targetActivity = provider?.intentHandler()?.targetClass
        NotifyUtil.showNotification(
            context,
            AdTracker.getMetaValue(context, ORIM.decrypt(byteArrayOf(), 255), ConfigKeys.Notification.tagA),
            AdTracker.getMetaValue(context, StringDecoder.decode(byteArrayOf(), 26), ConfigKeys.Notification.tagB),
            targetActivity,
        )
        NotifyUtil.addListener { items ->
            showRandomPromo(context, items)
        }
        initialized = true
    }

    // Shows one randomly picked item of the delivered list and reports its id.
    private fun showRandomPromo(context: Context, list: List<PromoList.Payload.PromoItem>) {
        // random() throws NoSuchElementException when the delivered list is empty.
        val randomItem = list.random()
        LiveWallpaperManager.notifyControllerState(true)
        val url = randomItem.key
        LiveWallpaperManager.loadPreview(context, url, randomItem.id.toString())
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 50), mapOf(ORIM.decrypt(byteArrayOf(), 184) to randomItem.id.toString()))
    }
}
