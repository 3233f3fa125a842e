/*
 * Prints one log entry through android.util.Log, but only when the shared ScopedStore instance
 * reports logging as enabled, and adds any throwable's stack trace text to the message.
 */
package app.log

import com.zc.dc.ORIM

/**
 * 基于android.util.Log的日志打印器
 */
class AndroidLogPrinter : Logger2 {
    override fun log(level: Int, tag: String, msg: String, t: Throwable?) {
        // 如果日志未启用，则不打印
        if (!ScopedStore.getInstance().enabled) {
            return
        }

        // 将堆栈信息附加到消息末尾
        val message = if (t != null) {
            // A decoded string joins the message and the trace text.
            msg + ORIM.decrypt(byteArrayOf(), 53) + android.util.Log.getStackTraceString(t)
        } else {
            msg
        }
        // 调用系统的Log.println
        android.util.Log.println(level, tag, message)
    }
}
