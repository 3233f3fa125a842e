/*
 * preload launches a TimeoutProbe on a new main scope with a 3000 ms limit and logs whatever its
 * callback gets. initializeBody starts the ad cache and then waits for the SDK config.
 */
package app.ads.splash2

import app.ads.loader.AdCacheManager
import app.ads.loader.SdkConfig
import app.base.common.core.support.log.Logger2
import app.cache2.Callback3
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import androidx.lifecycle.asFlow

/** Splash-ad preload: starts the ad slots' SDK while the splash loads and waits (3 s at most) for its config. */
object AdLoadTask {
    private const val TIMEOUT_MILLIS = 3000L

    @JvmField
    val logger: Logger2.TaggedLogger = Logger2.getLogger("AdLoadTask")

    fun preload() {
        MainScope().launch {
            TimeoutProbe().run(Callback3 { logger.notice("splash ad preload done: $it") }, TIMEOUT_MILLIS)
        }
    }
}

/** Starts the ad slots' SDK and waits for its config; answers the config's code. */
suspend fun initializeBody(): Int {
    AdCacheManager.get().onStart()
    // Suspends until the config live data holds a non-null value, with no time limit of its own; a
    // value that is already set returns at once.
    return SdkConfig.getInstance().configLiveData.asFlow().filterNotNull().first().code
}
