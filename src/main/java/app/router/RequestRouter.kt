/*
 * Wraps one ARouter navigation in a Route. route only stores the path. open then navigates
 * synchronously and passes the resulting Fragment, or null, together with the elapsed wall-clock
 * milliseconds to the callback.
 */
package app.router

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import request.flow.FragmentRequest

/** Opens a route path (through ARouter, the app's route table) and hands the fragment it leads to on. */
object RequestRouter {
    @JvmStatic
    fun route(path: String): Route = Route(path)

    class Route(private val path: String) {
        fun open(context: Context, callback: (FragmentRequest) -> Unit) {
            val start = System.currentTimeMillis()
            val target = ARouter.getInstance().build(path).navigation(context)
            // The safe cast turns any navigation result that is not a Fragment into null.
            callback(FragmentRequest(target as? Fragment, System.currentTimeMillis() - start))
        }

        // Same as open: the callback has already run by the time subscribe returns.
        fun subscribe(context: Context, callback: (FragmentRequest) -> Unit) = open(context, callback)
    }
}
