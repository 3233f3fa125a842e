/*
 * Holds one process-wide Application, set by init and read through application or context; reading
 * either before init has run throws UninitializedPropertyAccessException.
 */
package app.netinfo

import android.app.Application
import android.content.Context
import com.zc.dc.ORIM as StringDecoder

/**
 * app全局上下文 可在任何地方访问到 ApplicationHolder.context
 */
object ApplicationHolder {

    lateinit var application: Application
        private set

    val context: Context
        get() = application

    /**
     * An Application is returned as is; any other Context yields its applicationContext, which
     * throws NullPointerException when null and ClassCastException when it is not an Application.
     */
    fun toApplication(context: Context): Application =
        when (context) {
            is Application -> context
            else -> {
                val applicationContext = context.applicationContext
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 178))
                applicationContext as Application
            }
        }

    fun init(context: Context) {
        application = toApplication(context)
    }
}
