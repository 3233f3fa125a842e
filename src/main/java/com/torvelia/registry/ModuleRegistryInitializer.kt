/*
 * Hooks into the app lifecycle to fill the shared ModuleRegistry maps once with module class names
 * and drawable icon IDs. onCreate goes on only when its psid flag is true; it then observes
 * AppStateMonitor.isForeground with no end. initOnce runs on every emitted value but acts only on
 * the first false one. On that value it initializes AppInitializer and copies both maps into the
 * registry, and the initialized flag stops this work from repeating. The other lifecycle callbacks
 * do nothing, and getPriority reports 1.
 */
package com.torvelia.registry

import core.lifecycle.api.app.callback.AppLifecycle
import core.lifecycle.component.AppComponent
import core.lifecycle.init.AppInitializer
import core.modules.registry.config.ModuleRegistry
import app.binding.mapper.ActivityTracker as AppStateMonitor
import com.zc.dc.ORIM as ByteStringDecoder

import android.app.Application
import android.content.Context

import com.login.module.LoginModule
import com.settings.module.SettingsModule
import com.module.report.ReportModule
import com.module.calendar.CalendarModule
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.weather.module.WeatherModule
import com.share.module.ShareModule
import com.ad.module.AdModule

class ModuleRegistryInitializer : AppLifecycle, AppComponent {

    /**
     * Set only after both puts, so it stays false while every observed value is true.
     */
    private var initialized = false
    override fun onTerminate(application: Application) {

    }

    /**
     * The observer is never removed, so initOnce keeps being called for the life of the process;
     * the flag makes later calls return at once.
     */
    override fun onCreate(application: Application, psid: Boolean) {
        if (!psid) return
        AppStateMonitor.isForeground.observeForever { isForeground ->
            initOnce(application, isForeground)
        }
    }

    // Registers the module class names and icons the first time the observed value is false
    private fun initOnce(application: Application, isForeground: Boolean) {
        if (initialized) return

        // A true value does nothing and leaves the flag false, so registration waits for a later
        // false.
        if (!isForeground) {
            // Runs before the maps are built, and only on the first false value.
            AppInitializer.initialize(application)

            // Keys come from both decoder aliases, which import the same ORIM class; each value is
            // a module's fully qualified class name.
            val MODULE_MAP: Map<String, String> = hashMapOf(
                    ByteStringDecoder.decode(byteArrayOf(), 247) to CalendarModule::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 228) to SettingsModule::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 137) to WeatherModule::class.java.name,
                    ByteStringDecoder.decode(byteArrayOf(), 239) to ReportModule::class.java.name,
                    ByteStringDecoder.decode(byteArrayOf(), 26) to ShareModule::class.java.name,
                    ByteStringDecoder.decode(byteArrayOf(), 130) to LoginModule::class.java.name,
                    StringDecoder.decode(byteArrayOf(), 8) to AdModule::class.java.name)

            // Maps keys to drawable resource IDs from the app's R class.
            val MODULE_IMAGE_MAP: Map<String, Int> = hashMapOf(
                    StringDecoder.decode(byteArrayOf(), 68) to R.drawable.tew,
                    ByteStringDecoder.decode(byteArrayOf(), 213) to R.drawable.npo,
                    ByteStringDecoder.decode(byteArrayOf(), 11) to R.drawable.ht8,
                    ByteStringDecoder.decode(byteArrayOf(), 58) to R.drawable.kn6,
                    StringDecoder.decode(byteArrayOf(), 63) to R.drawable.p53,
                    StringDecoder.decode(byteArrayOf(), 33) to R.drawable.ki2,
                    ByteStringDecoder.decode(byteArrayOf(), 133) to R.drawable.n7q)

            // With ?. a null registry map skips its put, and the flag below is still set. putAll
            // replaces any existing entry with the same key.
            ModuleRegistry.moduleClassMap?.putAll(MODULE_MAP)
            ModuleRegistry.moduleIconMap?.putAll(MODULE_IMAGE_MAP)
            initialized = true
        }
    }

    override fun attachBaseContext(application: Application, context: Context, psid: Boolean) {

    }

    override fun onLowMemory(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    /**
     * Fixed value of 1 handed to the lifecycle framework.
     */
    override fun getPriority(): Int {
        return 1
    }


}
