/*
 * Registers GlideImageLoader as the app-wide image loader at app start, through the
 * ImageLoaderWrapper singleton. The other lifecycle callbacks do nothing.
 */
package app.imageloader.glide

import android.app.Application
import android.content.Context
import app.plugin.loader.AppLifecycleCallback
import com.app.base.startup.api.PriorityDefaults
import app.image.ImageLoaderWrapper

/**
 * 组件层初始化器：向 ImageLoaderWrapper 注册 GlideImageLoader。
 */
class ModuleInitializer : AppLifecycleCallback {
    override fun getPriority(): Int {
        return PriorityDefaults.instance.defaultPriority()
    }

    override fun onAppCreate(application: Application, context: Context, isMainProcess: Boolean) {
        // Secondary processes skip registration, so their wrapper never receives this loader from
        // here.
        if (!isMainProcess) return
        ImageLoaderWrapper.getInstance().setValue(GlideImageLoader())
    }

    override fun onAppAttach(application: Application) {}

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onForeground(application: Application, isForeground: Boolean) {}

    override fun onAppTerminate(application: Application) {}
}
