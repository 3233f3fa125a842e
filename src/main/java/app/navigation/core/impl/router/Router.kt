package app.navigation.core.impl.router

import android.app.Application
import android.content.Context

/** Start-up of the page router: keeps the application the routes are opened from. */
object Router {
    @Volatile
    var application: Application? = null
        private set

    @JvmStatic
    fun initialize(context: Context) {
        application = context.applicationContext as? Application ?: context as? Application
    }

    @JvmStatic
    fun isInitialized(): Boolean = application != null
}
