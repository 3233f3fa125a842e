/*
 * A singleton that forwards string and boolean reads and writes to a lazily created MMKV-backed
 * store. init must run with a Context before the first access, so that MMKV has a root directory.
 */
package app.prefs.store

import android.content.Context
import com.tencent.mmkv.MMKV
import kotlin.jvm.JvmStatic

class KeyValueStore : PreferenceStore {

    /**
     * The backing store is built on first use, which comes after init has had its chance to
     * initialize MMKV.
     */
    private val store: PreferenceStore by lazy {
        MmkvStorage()
    }

    private val delegateStore: PreferenceStore
        get() = store

    override fun putString(key: String, value: String) {
        delegateStore.putString(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        delegateStore.putBoolean(key, value)
    }

    override fun getString(key: String, defaultValue: String): String {
        return delegateStore.getString(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return delegateStore.getBoolean(key, defaultValue)
    }

    companion object {
        private val INSTANCE by lazy { KeyValueStore() }

        @JvmStatic
        fun init(context: Context) {
            // 仅在未设置根目录时初始化
            val root = MMKV.getRootDir()
            // Checking the root directory makes repeated init calls harmless, because only the
            // first one initializes MMKV.
            if (root.isNullOrEmpty()) {
                MMKV.initialize(context)
            }
        }

        @JvmStatic
        val instance: KeyValueStore
            get() = INSTANCE
    }
}
