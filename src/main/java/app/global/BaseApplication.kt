/*
 * Lazily builds one AppInitializer from the subclass's createAppComponent and forwards process
 * callbacks to it. The component is first built in attachBaseContext, after MultiDex.install, so
 * createAppComponent runs before onCreate.
 */
package app.global

import android.app.Application
import android.content.Context
import androidx.multidex.MultiDex

abstract class BaseApplication : Application() {

    private val appComponentLazy = lazy { createAppComponent() }

    val appComponent: AppInitializer by appComponentLazy

    abstract fun createAppComponent(): AppInitializer

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed before touching code that may sit in secondary dex files,
        // including the component.
        MultiDex.install(this)
        appComponent.initializeSdk(base)
    }

    override fun onCreate() {
        super.onCreate()
        appComponent.runStartupTasks()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        appComponent.startTracking()
    }

    override fun onTerminate() {
        super.onTerminate()
        appComponent.stopTracking()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        appComponent.applyMode(level)
    }
}
