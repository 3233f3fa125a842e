/*
 * A process-wide singleton, created eagerly in the companion, that forwards build to ARouter's own
 * singleton and holds no state of its own.
 */
package app.router

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/** The weather core's entry to ARouter: [build] makes the postcard for a route path. */
class Router private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    companion object {
        private val INSTANCE = Router()

        @JvmStatic
        fun getInstance(): Router = INSTANCE
    }
}
