/*
 * Supplies app-wide objects from the two constructor dependencies: the Application taken from the
 * initializer, the state checker, a Glide request manager, a main-looper Handler, a HandlerThread
 * from ThreadProvider, and a Gson instance.
 */
package app.di.module

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.global.AppInitializer
import app.global.AppStateChecker
import com.bumptech.glide.RequestManager
import app.icon.GlideApp
import app.network.ThreadProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import support.gson.config.AppConfigProvider

class AppModule(
    val contextProvider: AppInitializer,
    val managerHolder: AppStateChecker
) {

    /**
     * Returns the same Application object as application(), typed as Context.
     */
    fun context(): Context {
        return contextProvider.contextApplication
    }

    fun provider(): AppInitializer = contextProvider

    fun manager(): AppStateChecker = managerHolder

    fun application(): Application = contextProvider.contextApplication

    /**
     * Tying Glide to the Application means its requests follow the app lifecycle, not a screen's.
     */
    fun createRequestManager(application: Application): RequestManager = GlideApp.with(application)
    fun createHandler(): Handler = Handler(Looper.getMainLooper())
    fun createHandlerThread(): HandlerThread = ThreadProvider.handlerThread()
    /**
     * Builds a default Gson, hands it to AppConfigProvider.configure, then returns that same
     * instance.
     */
    fun createGson (): Gson {

        val gson = GsonBuilder()
            .create()

        AppConfigProvider.configure(gson)

        return gson
    }
}
