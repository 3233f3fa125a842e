/*
 * Hooks Xlog file logging into the app lifecycle. In debuggable builds, setupLogging creates and
 * starts an XlogInitializer and registers it with ScopedStore. onAppExit writes one last entry
 * through LogHolder, then closes the Xlog appender. The other lifecycle callbacks do nothing.
 */
package app.startup.log

import android.app.Application
import android.content.Context
import app.log.ScopedStore
import app.netinfo.LogHolder
import app.plugin.loader.AppLifecycleCallback
import app.plugin.loader.LifecyclePriority
import com.tencent.mars.xlog.Log
import com.zc.dc.ORIM

/**
 * 日志初始化插件。
 */
class LogInitTask : AppLifecycleCallback {

    override fun getPriority(): Int = LifecyclePriority.LOGGING.value

    override fun setupLogging(app: Application, baseContext: Context, debuggable: Boolean) {
        // Release builds return here, so no XlogInitializer is created or registered with
        // ScopedStore.
        if (!debuggable) return

        val initializer = XlogInitializer()
        initializer.start()
        // 注册 Xlog 作为日志输出
        ScopedStore.getInstance().setValue(initializer)
    }

    override fun onAppExit(app: Application) {
        LogHolder.logger.log(
            com.zc.dc.ORIM.O0000(byteArrayOf(), 176),
            com.zc.dc.ORIM.O0000(byteArrayOf(), 191)
        )
        // 日志写盘
        Log.appenderClose()
    }

    override fun onAppStart(app: Application) {
        // Xlog 的生命周期由 setupLogging 和 onAppExit 管理
    }
    override fun onTrimMemory(app: Application, level: Int) {}
    override fun onForegroundChanged(app: Application, foreground: Boolean) {}

    companion object {
        @JvmField
        val logTag: String = ORIM.O0000(byteArrayOf(), 51)
    }
}
