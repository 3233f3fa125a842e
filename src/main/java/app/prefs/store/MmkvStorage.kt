/*
 * Stores strings and booleans in one MMKV instance, opened lazily under a fixed ID.
 */
package app.prefs.store

import com.tencent.mmkv.MMKV
import com.zc.dc.ORIM

class MmkvStorage : PreferenceStore {

    private val mmkv by lazy {
        // 启用多进程支持
        MMKV.mmkvWithID(ORIM.decrypt(byteArrayOf(), 180), 2);
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getString(key: String, defaultValue: String): String {
        // decodeString can return null, so the default is applied again to keep the non-null
        // return.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }
}
