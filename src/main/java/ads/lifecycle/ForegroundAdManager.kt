package ads.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.lifecycle.OnceObserver
import app.dialog.launcher.ActivityLauncher
import app.crash.AppLogger
import app.net.session.ActionType
import app.ad.binding.ActivityTracker
import app.databinding.layouts.EventReporter
import com.zc.dc.ORIM as StringDecoder
import com.zenrevo.media.DeepLinkActivity
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import com.qq.e.base.IStart
import com.talromex.nativead.NativeAdActivity
import com.zc.dc.ORIM
import java.lang.ref.SoftReference

class ForegroundAdManager : Application.ActivityLifecycleCallbacks {

    companion object {
        private val logTag = ORIM.decrypt(byteArrayOf(), 75)
        private val instanceLazy = lazy { ForegroundAdManager() }
        val instance: ForegroundAdManager
            get() = instanceLazy.value

        private const val minIntervalMillis = 10L

        private fun handleAdEvent(actionType: ActionType?) {
            AppLogger.logError(ORIM.decrypt(byteArrayOf(), 40), StringDecoder.decrypt(byteArrayOf(), 68) + actionType)
            when (actionType) {
                ActionType.CLICK ->
                    EventReporter.trackName(StringDecoder.decrypt(byteArrayOf(), 158))
                ActionType.SHOW ->
                    EventReporter.trackName(StringDecoder.decrypt(byteArrayOf(), 35))
                else -> {}
            }
        }

        private fun handleToggle(manager: ForegroundAdManager, isForeground: Boolean) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 87),
                StringDecoder.decrypt(byteArrayOf(), 53) + isForeground
            )
            when (isForeground) {
                true -> manager.showAdOnCurrentActivity()
                else -> manager.tryShowAd()
            }
        }
    }
    private var lastAdTimeMillis: Long = 0L
    private var startedActivityRef: SoftReference<Activity>? = null
    private var stoppedActivityRef: SoftReference<Activity>? = null
    private var resumedActivityRef: SoftReference<Activity>? = null

    /** 是否允许展示广告 */
    var enabled: Boolean = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (resumedActivityRef?.get() == activity) {
            resumedActivityRef = null
        }
        if (stoppedActivityRef?.get() == activity) {
            stoppedActivityRef = null
        }
        if (startedActivityRef?.get() == activity) {
            startedActivityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        this.resumedActivityRef = SoftReference(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        this.startedActivityRef = SoftReference(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        this.stoppedActivityRef = SoftReference(activity)
    }

    private fun tryShowAd(): Boolean {
        if (!enabled) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 70),
                StringDecoder.decrypt(byteArrayOf(), 84)
            )
            return false
        }
        val stoppedActivity = stoppedActivityRef?.get()
        if (stoppedActivity !is IBase) {
            AppLogger.logError(
                ORIM.decrypt(byteArrayOf(), 228),
                ORIM.decrypt(byteArrayOf(), 194)
            )
            return false
        }
        if (stoppedActivity is IOutApp) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 20),
                ORIM.decrypt(byteArrayOf(), 26)
            )
            return false
        }
        lastAdTimeMillis = System.currentTimeMillis()
        ActivityLauncher.registerListener(StringDecoder.decrypt(byteArrayOf(), 245))
        return true
    }

    fun register(application: Application) {
        ActivityTracker.getInstanceLazy().foreground.observeForever(
            OnceObserver { isForeground -> handleToggle(this, isForeground) }
        )
        application.registerActivityLifecycleCallbacks(this)
    }

    private fun showAdOnCurrentActivity(): Boolean {
        val startedActivity = startedActivityRef?.get()
        val resumedActivity = resumedActivityRef?.get()
        if (resumedActivity == null) {
            AppLogger.logError(
                ORIM.decrypt(byteArrayOf(), 118),
                StringDecoder.decrypt(byteArrayOf(), 176)
            )
            return false
        }
        if (startedActivity != resumedActivity) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 93),
                StringDecoder.decrypt(byteArrayOf(), 197)
            )
            return false
        }
        if (resumedActivity !is FragmentActivity) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 119),
                StringDecoder.decrypt(byteArrayOf(), 194)
            )
            return false
        }
        if (!canShowAd(resumedActivity)) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 151),
                StringDecoder.decrypt(byteArrayOf(), 170)
            )
            return false
        }
        showAdFor(resumedActivity)
        return true
    }

    fun showAdFor(activity: FragmentActivity) {
        showAdWithPlacement(activity, StringDecoder.decrypt(byteArrayOf(), 57))
    }

    fun showAdWithPlacement(activity: FragmentActivity, placementId: String) {
        AppLogger.logError(
            StringDecoder.decrypt(byteArrayOf(), 197),
            ORIM.decrypt(byteArrayOf(), 232) + placementId
        )
        if (!ActivityLauncher.isAllowed(placementId)) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 186),
                StringDecoder.decrypt(byteArrayOf(), 238)
            )
            ActivityLauncher.registerListener(placementId)
            return
        }
        ActivityLauncher.launchWithCallback(activity, placementId) { actionType -> handleAdEvent(actionType) }
    }

    private fun canShowAd(activity: Activity): Boolean {
        AppLogger.logError(
            ORIM.decrypt(byteArrayOf(), 56),
            StringDecoder.decrypt(byteArrayOf(), 155) + activity.javaClass.name + "," + (activity is IStart)
        )
        if (!enabled) {
            AppLogger.logError(
                ORIM.decrypt(byteArrayOf(), 232),
                StringDecoder.decrypt(byteArrayOf(), 212)
            )
            return false
        }
        if (activity is NativeAdActivity) {
            return false
        }
        if (activity is IStart) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 48),
                StringDecoder.decrypt(byteArrayOf(), 145)
            )
            return false
        }
        if (activity !is IBase) {
            AppLogger.logError(ORIM.decrypt(byteArrayOf(), 46), ORIM.decrypt(byteArrayOf(), 247))
            return false
        }
        if (activity is IOutApp) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 162),
                ORIM.decrypt(byteArrayOf(), 100)
            )
            return false
        }
        if (activity is DeepLinkActivity) {
            AppLogger.logError(
                StringDecoder.decrypt(byteArrayOf(), 121),
                ORIM.decrypt(byteArrayOf(), 28)
            )
            return false
        }
        val elapsedSinceLastAd = elapsedSinceLastAd()
        val minAdInterval = minAdInterval()
        if (elapsedSinceLastAd >= minAdInterval) {
            return true
        }
        AppLogger.logError(
            ORIM.decrypt(byteArrayOf(), 82),
            StringDecoder.decrypt(byteArrayOf(), 199) + elapsedSinceLastAd + ORIM.decrypt(
                byteArrayOf(),
                141
            ) + minAdInterval + "]"
        )
        return false
    }

    private fun elapsedSinceLastAd(): Long {
        return System.currentTimeMillis() - lastAdTimeMillis
    }

    private fun minAdInterval(): Long {
        return minIntervalMillis
    }
}
