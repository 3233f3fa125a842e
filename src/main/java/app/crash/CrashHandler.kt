/*
 * Records crashes from any thread to a local file before the process dies. install swaps in a
 * process-wide default uncaught-exception handler and keeps the one that was active before it. On
 * a crash, handleUncaughtException calls saveCrashLog, which writes buildDeviceInfo's device and
 * app details and the stack trace to a timestamped file. It then reports the exception through the
 * logger, forwards it to the earlier handler and kills the process. The only shared state is
 * initialized and previousHandler, and install sets both just once.
 */
package app.crash

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.global.ApplicationHolder
import app.base.common.core.support.log.Logger2 as Logger
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 把整个应用的崩溃日志写入本地文件
 */
object CrashHandler {

    private val logTag = StringDecoder.decode(byteArrayOf(), 187)

    private var initialized: Boolean = false

    private val uncaughtHandler = Thread.UncaughtExceptionHandler { t, e -> handleUncaughtException(t, e) }

    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * 安装拦截器
     */
    fun install() {
        // A second install returns here, so previousHandler is never replaced by this object's own
        // handler, which would make the forward call loop back into itself.
        if (initialized) {
            return
        }
        initialized = true
        // The current default is captured before it is replaced, so a crash can still be passed on
        // to whatever handler was set up earlier.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler)
    }


    /**
     * 产生该应用的系统信息
     * @return 返回系统信息
     */
    private fun buildDeviceInfo(): String {
        // Reads the version code and name of the running package. A failed lookup throws inside
        // saveCrashLog's try block, so that catch absorbs it and nothing is written.
        val pi = ApplicationHolder.getApplication().packageManager.getPackageInfo(ApplicationHolder.getApplication().packageName,
                PackageManager.GET_ACTIVITIES)
        return (ORIM.decode(byteArrayOf(), 253) + Build.MODEL
                + StringDecoder.decode(byteArrayOf(), 255) + ORIM.decode(byteArrayOf(), 21) + Build.MANUFACTURER + StringDecoder.decode(byteArrayOf(), 156) + ORIM.decode(byteArrayOf(), 156)
                + Build.VERSION.RELEASE + StringDecoder.decode(byteArrayOf(), 7) + Build.VERSION.SDK_INT + ORIM.decode(byteArrayOf(), 133) + StringDecoder.decode(byteArrayOf(), 4)
                + pi.versionCode + StringDecoder.decode(byteArrayOf(), 97) + StringDecoder.decode(byteArrayOf(), 102) + pi.versionName + StringDecoder.decode(byteArrayOf(), 116)
                + StringDecoder.decode(byteArrayOf(), 216)
                + DateUtils.formatDate(Date(), StringDecoder.decode(byteArrayOf(), 81)) + ORIM.decode(byteArrayOf(), 2))
    }

    /**
     * 异常处理
     */
    private fun handleUncaughtException(t: Thread, e: Throwable) {
        // Any exception from saving or forwarding is printed and dropped, so the process is still
        // killed below.
        try {
            /**
             * 保存到本地文件中
             */
            saveCrashLog(t, e)
            // Logger failures are swallowed separately so that forwarding to the previous handler
            // still runs.
            try {
                Logger.logException(e, StringDecoder.decode(byteArrayOf(), 121))
            } catch (e2: Exception) {
            }

            previousHandler?.uncaughtException(t, e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Ends the process whether or not the previous handler returned.
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
        throw RuntimeException(ORIM.decode(byteArrayOf(), 36))
    }

    /**
     * 保存到本地文件中
     */
    private fun saveCrashLog(t: Thread, e: Throwable): Boolean {
        val storageState = ORIM.decode(byteArrayOf(), 141)

        /** 日志目录 */
        val crashLogCatalog: File
        // The internal files directory is used only when the external storage state differs from
        // the decoded value and that storage is removable. In every other case the app-specific
        // external directory is used.
        if (storageState != Environment.getExternalStorageState() && Environment.isExternalStorageRemovable()) {
            crashLogCatalog = File(ApplicationHolder.getApplication().filesDir, StringDecoder.decode(byteArrayOf(), 224))
        } else {
            crashLogCatalog = File(ApplicationHolder.getApplication().getExternalFilesDir(""), StringDecoder.decode(byteArrayOf(), 167))
        }
        if (!crashLogCatalog.exists()) {
            crashLogCatalog.mkdirs()
        }

        /** 产生时间的格式 */
        val timeFormatter = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 135),
                Locale.getDefault())
        /** 现在的日期时间 */
        val date = Date()

        /** 错误的日志文件名 */
        val crashLogFile = File(crashLogCatalog,
                StringDecoder.decode(byteArrayOf(), 29) + timeFormatter.format(date) + StringDecoder.decode(byteArrayOf(), 24))
        AppLogger.logError(ORIM.decode(byteArrayOf(), 132),
                StringDecoder.decode(byteArrayOf(), 117) + crashLogFile)

        // The writers are declared outside the try block so the finally block can close them. The
        // file is opened in append mode, so two crashes that format to the same time share one
        // file.
        var bw: BufferedWriter? = null
        var out: PrintWriter? = null
        try {

            /** 新建一个文件写的对象 */
            bw = BufferedWriter(FileWriter(crashLogFile, true))
            out = PrintWriter(bw)
            out!!.print(buildDeviceInfo())
            e.printStackTrace(out)
            out!!.write(ORIM.decode(byteArrayOf(), 93))
            // True is returned only after everything is written, and the finally block still runs
            // and closes the writers.
            return true

        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            if (null != bw) {
                bw!!.close()
            }
            if (null != out) {
                out!!.close()
            }
        }
        // Reached only when opening or writing threw.
        return false
    }
}
