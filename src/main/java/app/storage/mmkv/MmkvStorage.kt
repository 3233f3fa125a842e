/*
 * Implements KeyValueStore over a single MMKV instance that MmkvFactory creates on first use.
 * Primitives, byte arrays and Parcelables map directly to MMKV encode and decode calls.
 * Serializable values are stored as Gson JSON strings and parsed back on read. Reads fall back to
 * the caller's default, or to null, when a key is missing.
 */
package app.storage.mmkv

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.io.Serializable
import app.netinfo.GsonUtils
import app.prefs.KeyValueStore

/******************************
 *
 * MmkvStorage
 * 基于MMKV的键值存储实现
 *
 ******************************/
class MmkvStorage : KeyValueStore {

    // 懒加载MMKV实例
    private val mmkv: Lazy<MMKV> = lazy(MmkvFactory)

    /**
     * Every method goes through this getter, so the MMKV instance is opened on the first storage
     * call, not at construction.
     */
    private val getMmkv: MMKV
        get() = mmkv.value

    override fun remove(key: String) {
        getMmkv.remove(key)
    }

    override fun clear() {
        getMmkv.clearAll()
    }

    override fun putStringPair(key: String, value: String) {
        getMmkv.encode(key, value)
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonUtils.toJson(value)
        // A null or empty JSON result writes nothing, which leaves any earlier value for the key
        // in place.
        if (!json.isNullOrEmpty()) {
            putStringPair(key, json)
        }
    }

    override fun putBytes(key: String, value: ByteArray) {
        getMmkv.encode(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        getMmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        getMmkv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        getMmkv.encode(key, value)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        getMmkv.encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        getMmkv.encode(key, value)
    }

    override fun putLong(key: String, value: Long) {
        getMmkv.encode(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return getMmkv.decodeBool(key, defValue)
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return getMmkv.decodeFloat(key, defValue)
    }

    override fun getInt(key: String, defValue: Int): Int {
        return getMmkv.decodeInt(key, defValue)
    }

    override fun getLong(key: String, defValue: Long): Long {
        return getMmkv.decodeLong(key, defValue)
    }

    override fun getDouble(key: String, defValue: Double): Double {
        return getMmkv.decodeDouble(key, defValue)
    }

    override fun getString(key: String, defValue: String): String {
        // The elvis fallback keeps the return non-null even if decodeString yields null.
        return getMmkv.decodeString(key, defValue) ?: defValue
    }

    override fun getBytes(key: String): ByteArray? {
        return getMmkv.decodeBytes(key)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return getMmkv.decodeParcelable(key, clazz)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? {
        // Reads the JSON string written by putSerializable and lets GsonUtils rebuild an instance
        // of clazz from it.
        val json = getString(key)
        return GsonUtils.fromJson(json, clazz)
    }
}
