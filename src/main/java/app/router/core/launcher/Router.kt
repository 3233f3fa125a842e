/*
 * Starts an ARouter Postcard with build and lets callers add string extras through chained
 * withString calls. start then navigates once and reports a Result. Timing uses
 * SystemClock.elapsedRealtime, so changes to the wall clock do not distort the duration.
 */
package app.router.core.launcher

import android.content.Context
import android.os.SystemClock
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** Opens a route through ARouter and reports what it opened and how long that took. */
object Router {

    @JvmStatic
    fun build(path: String): Request = Request(ARouter.getInstance().build(path))

    class Request(private val postcard: Postcard) {
        // Changes the shared postcard and returns the same Request, so extras must be added before
        // start to take effect.
        fun withString(key: String, value: String?): Request {
            postcard.withString(key, value)
            return this
        }

        /** Navigates from [context]; [callback] gets the fragment the route made (null for a page) and the time taken. */
        fun start(context: Context, callback: (Result) -> Unit) {
            val started = SystemClock.elapsedRealtime()
            val target = postcard.navigation(context)
            // The duration covers only the synchronous navigation call. For example, a start at
            // 1000 and a return at 1042 give a duration of 42.
            callback(Result(SystemClock.elapsedRealtime() - started, target as? Fragment))
        }
    }

    class Result(val duration: Long, val fragment: Fragment?)
}
