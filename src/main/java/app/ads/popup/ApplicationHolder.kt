package app.ads.popup

import android.app.Application

/**
 * Application Context reference holder.
 */
object ApplicationHolder {

    /** Application 实例 */
    lateinit var context: Application

    /**
     * Initializes the application holder.
     *
     * @param application Application instance.
     */
    fun init(application: Application) {
        context = application
    }
}
