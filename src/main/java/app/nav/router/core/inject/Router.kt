/*
 * Process-wide singleton whose register passes any object to ARouter's inject, which fills that
 * object's annotated fields.
 */
package app.nav.router.core.inject

import com.alibaba.android.arouter.launcher.ARouter

/** Fills a page's route fields from the intent that opened it (ARouter's injection). */
class Router private constructor() {

    fun register(target: Any) {
        ARouter.getInstance().inject(target)
    }

    companion object {
        private val INSTANCE = Router()

        @JvmStatic
        fun instance(): Router = INSTANCE
    }
}
