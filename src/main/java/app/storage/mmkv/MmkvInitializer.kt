/*
 * Registers MMKV-backed preferences at app start with highest priority: onCreate initializes MMKV
 * if needed and installs an MmkvStorage into PreferenceStore, while the other lifecycle hooks do
 * nothing.
 */
package app.storage.mmkv

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import app.plugin.loader.AppLifecycleCallback
import app.base.core.lifecycle.callback.InitPriority
import app.netinfo.ApplicationHolder
import app.prefs.PreferenceStore

/******************************
 *
 * MmkvInitializer
 * mmkv初始化回调
 *
 ******************************/
class MmkvInitializer : AppLifecycleCallback {

    override fun onLowMemory(application: Application) {
    }

    override fun onSetup(application: Application, isDebug: Boolean) {
    }

    override fun getPriority(): Int {
        return InitPriority.highest()
    }

    /**
     * 初始化
     */
    override fun onCreate(application: Application, tag: Context, isProcess: Boolean) {
        // When isProcess is false, nothing is set up or registered.
        if (!isProcess) {
            return
        }
        val rootDir = MMKV.getRootDir()
        // A null or empty root dir means MMKV has not been initialized yet, so initialize runs
        // only once.
        if (rootDir.isNullOrEmpty()) {
            MMKV.initialize(application)
        }
        PreferenceStore.getInstance()
            .setValueDirect(MmkvStorage())
    }

    override fun onTerminate(application: Application) {
    }

    override fun onTrimMemory(application: Application, level: Int) {
    }
}
