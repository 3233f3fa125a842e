/*
 * Wires ad and push setup into the plugin lifecycle. On app creation, it runs only on first
 * launch: it adds the foreground tracker to the activity tracker, sets an EventLogger as the ad
 * parameter callback, registers a ConfigCallback for page-state changes and starts push. On SDK
 * init, it runs only for a foreground app: it gives the ad cache a download task service, puts
 * PushSdk into the facade holder and re-initializes push. ConfigCallback passes REFRESH and RELOAD
 * states on to SyncManager, and the remaining lifecycle hooks are empty.
 */
package com.app.bridge2

import android.app.Application
import android.content.Context
import ad.manager.AdManager
import app.ad.binding.ActivityTracker
import app.ads.banner2.EventLogger
import app.ads.loader.AdCacheManager
import app.ads.sdk.ActivityHolder
import app.ads.sdk.ActivityKind
import app.ads.sdk.PageTypeInfo
import app.bridge.ui.SyncManager
import app.guard.scan.Marker
import app.lifecycle2.ForegroundTracker
import app.lifecycle2.TaskDownloadService
import app.log.AppLogger
import app.plugin.loader.AppLifecycleCallback
import app.plugin.loader.LifecyclePriority as PluginPriority
import app.push.bridge.PushSdk
import app.settings2.Settings2
import com.evvalix.ui.PushInitializer
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import sdk.core.SdkFacade

/**
 * 广告初始化类
 */
class SdkInitializer : AppLifecycleCallback, Marker {

    override fun getPriority(): Int = PluginPriority.NORMAL.value

    override fun onAppCreate(application: Application, isFirstLaunch: Boolean) {
        // Setup runs only when isFirstLaunch is true, so later calls register nothing.
        if (!isFirstLaunch) return
        ActivityTracker.getInstanceLazy().callbacks.add(ForegroundTracker.getInstance())
        initAdSdk(application)
        PushInitializer().init(application)
    }

    /**
     * 将页面状态变化转给 SyncManager
     */
    inner class ConfigCallback : ActivityHolder.ActivityCallback {
        override fun onActivityChanged(state: ActivityKind?, context: PageTypeInfo?) {
            AppLogger.log(
                Settings2,
                ORIM.decrypt(byteArrayOf(), 31),
                StringDecoder.decrypt(byteArrayOf(), 255) + state + ORIM.decrypt(byteArrayOf(), 228) + context
            )
            // A null state or any kind other than REFRESH or RELOAD is ignored. The flag passed on
            // is true only for HOME, so REFRESH on a non-home page calls refresh(false).
            when (state) {
                ActivityKind.REFRESH -> SyncManager
                    .refresh(context == PageTypeInfo.HOME)

                ActivityKind.RELOAD -> SyncManager
                    .reload(context == PageTypeInfo.HOME)

                else -> {}
            }
        }
    }

    override fun onApplicationStart(application: Application) {}

    override fun onSdkInit(application: Application, sdkHandler: Context, isForegroundApp: Boolean) {
        // In a background app none of the cache, facade or push steps run.
        if (!isForegroundApp) return
        AdCacheManager.get().setTaskService(TaskDownloadService())
        SdkFacade.holder.setSdk(PushSdk)
        PushInitializer().reInit(application)
    }

    override fun onTrimMemory(application: Application, memoryLevel: Int) {}

    override fun onAppStop(application: Application) {}

    private fun initAdSdk(application: Application) {
        AppLogger.log(
            Settings2,
            ORIM.decrypt(byteArrayOf(), 153),
            ORIM.decrypt(byteArrayOf(), 104)
        )
        AdManager.getInstance().setADParamCallback(EventLogger())
        // Each call adds a new ConfigCallback, so running this again would register a second one.
        ActivityHolder.getInstance().addCallback(ConfigCallback())
    }

    companion object {
        @JvmField
        val TAG: String =
            StringDecoder.decrypt(byteArrayOf(), 232)
    }
}
