/*
 * Reruns the splash decision; SplashAdManager schedules it with the remaining cooldown as its
 * delay.
 */
package app.ad.splash

import com.zc.dc.ORIM as StringDecoder
import app.base.common.core.support.log.Logger2
import app.sync.retry.TaskBase
import com.zc.dc.ORIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 启动页广告任务：在主线程触发 [SplashAdManager.tryShowAd] 后立即返回。
 */
class StartupAdTask : TaskBase() {
    override fun getTag(): String = ORIM.decrypt(byteArrayOf(), 65)

    override fun isEnabled(): Boolean = false

    override fun getDelayMillis(attempt: Int): Long {
        return 0L
    }

    /**
     * Returns true right after launching, without waiting for tryShowAd; the decision runs later
     * on the main thread, where its setValue must happen.
     */
    override suspend fun awaitReady(): Boolean {
        Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 134))

        // 在主线程执行广告决策
        GlobalScope.launch(Dispatchers.Main) { SplashAdManager.tryShowAd() }
        return true  //任务已启动，立即继续
    }
}
