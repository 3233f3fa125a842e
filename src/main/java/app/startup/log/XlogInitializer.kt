/*
 * Routes app log calls into Xlog. Creating an instance loads the native libraries. start then
 * opens an async, zlib-compressed file appender in the cache directory, using ScopedStore's prefix
 * for file names. It also observes ActivityTracker's foreground value, so a false value forces a
 * synchronous flush. log maps android.util.Log priority numbers to Xlog calls and appends the
 * stack trace when an error is given.
 */
package app.startup.log

import app.ad.binding.ActivityTracker
import app.cache2.OneShotObserver
import app.log.Logger2
import app.log.ScopedStore
import app.netinfo.ApplicationHolder
import com.tencent.mars.xlog.Log
import com.tencent.mars.xlog.Xlog
import com.zc.dc.ORIM
import android.util.Log as ThrowableUtil
import java.io.File

/**
 * XLog 初始化器。
 * 配置 Xlog 参数（日志级别、输出目录、压缩等）并设置观察者监听前后台变化。
 */
class XlogInitializer : Logger2 {

    init {
        // Both native libraries are loaded at construction, so they are in place before
        // configureXlog makes its Xlog calls.
        System.loadLibrary(com.zc.dc.ORIM.O0000(byteArrayOf(), 25))
        System.loadLibrary(ORIM.O0000(byteArrayOf(), 195))
    }

    private fun configureXlog() {
        val config = Xlog.XLogConfig()
        val context = ApplicationHolder.context
        // Falls back to internal cache when externalCacheDir is null, for example when external
        // storage is unavailable.
        val cacheDir = context.externalCacheDir ?: context.cacheDir
        val logDir = File(cacheDir, ORIM.O0000(byteArrayOf(), 176))
        val prefix = ScopedStore.getInstance().prefix

        config.apply {
            mode = Xlog.AppednerModeAsync
            logdir = logDir.absolutePath
            nameprefix = prefix
            compressmode = Xlog.ZLIB_MODE
            compresslevel = 0
            cachedir = ""
            cachedays = 0
            level = Xlog.LEVEL_ALL
        }

        val xlog = Xlog()
        // 10080 minutes times 60 gives 604800 seconds, which is seven days.
        xlog.setMaxAliveTime(0L, 10080 * 60L)
        Log.setLogImp(xlog)
        // Console echo follows ScopedStore's enabled flag, but the file appender below is opened
        // either way.
        Log.setConsoleLogOpen(ScopedStore.getInstance().enabled)
        Log.appenderOpen(
            config.level,
            config.mode,
            config.cachedir,
            config.logdir,
            config.nameprefix,
            config.cachedays
        )
    }

    fun start() {
        configureXlog()
        // observeForever registers without a lifecycle owner, so this subscription is not tied to
        // any screen.
        ActivityTracker.Companion.instance.foreground.observeForever(OneShotObserver{  flushOnLogDisabled(it) })
    }

    override fun log(priority: Int, tag: String, message: String, error: Throwable?) {
        val logMessage = error?.let {
            message + com.zc.dc.ORIM.O0000(byteArrayOf(), 118) +
                ThrowableUtil.getStackTraceString(it)
        } ?: message
        // 优先级取值同 android.util.Log
        when (priority) {
            // Only priorities 2, 3, 5 and 6 get their own level; 4, 7 or any other value is logged
            // with Log.i.
            2 -> Log.v(tag, logMessage)
            3 -> Log.d(tag, logMessage)
            5 -> Log.w(tag, logMessage)
            6 -> Log.e(tag, logMessage)
            else -> Log.i(tag, logMessage)
        }
    }

    companion object {
        @JvmField
        val logTag: String = ORIM.O0000(byteArrayOf(), 115)

        /**
         * 状态变为 false 时同步将日志写盘。
         */
        private fun flushOnLogDisabled(enabled: Boolean) {
            if (!enabled) {
                Log.appenderFlushSync(false)
            }
        }
    }
}
