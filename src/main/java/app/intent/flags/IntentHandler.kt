package app.intent.flags

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.cache2.Callback3
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM

/**
 * Declares hooks that run at the start and end of handling an Intent and return an int result. It
 * also adds an interception check, which is off by default, and an access request, which by
 * default reports true to its callback at once on the calling thread. DefaultIntentHandler has no
 * target class, and its start and end hooks only log a trace and return -1.
 */
interface IntentHandler {
    val targetClass: Class<*>?
    
    fun handleIntentStart(context: Context, intent: Intent?): Int
    fun handleIntentEnd(context: Context, intent: Intent?): Int
    
    fun shouldIntercept(): Boolean = false
    
    fun requestAccess(context: Context, callback: Callback3<Boolean>) {
        callback.accept(true)
    }
    
    open class DefaultIntentHandler : IntentHandler {
        override val targetClass: Class<Activity>?
            get() = null
        
        override fun handleIntentStart(context: Context, intent: Intent?): Int {
            Logger2.logTrace(ORIM.decrypt(byteArrayOf(), 139))
            return -1
        }
        
        override fun handleIntentEnd(context: Context, intent: Intent?): Int {
            Logger2.logTrace(ORIM.decrypt(byteArrayOf(), 221))
            return -1
        }
    }
}
