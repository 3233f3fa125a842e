/*
 * Holds the app-wide Application and debug flag and runs startup: init stores the Application,
 * lets every ApplicationCallback from ServiceLocator handle onAppCreate, then initialises
 * KeyValueStore and registers ActivityTracker.
 */
package app.startup

import android.app.Application
import app.base.startup.ApplicationCallback
import app.binding.mapper.ActivityTracker
import app.prefs.store.KeyValueStore
import app.service.locator.ServiceLocator

object AppStarter {
    var debug = false
    /**
     * Reading it before init runs throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    fun init(application: Application) {
        this.application = application
        initModules(application)
        KeyValueStore.init(application)
        ActivityTracker.register(application)
    }

    fun initModules(application: Application) {
        val callbacks = ServiceLocator.getAll(ApplicationCallback::class.java)
        for (callback in callbacks) {
            callback.onAppCreate(application)
        }
    }
}
