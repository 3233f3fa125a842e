/*
 * PrefsStore stores key-value data in a private SharedPreferences file that is opened lazily on
 * first access. All writes go through one shared editor, and each put, remove or clear calls
 * apply() on its own. Doubles and byte arrays are saved as strings, and Parcelable and
 * Serializable objects as Gson JSON strings. Reads fall back to the caller's default or null when
 * a value is missing or empty.
 */
package app.prefs

import android.os.Parcelable
import app.netinfo.ApplicationHolder
import app.netinfo.GsonUtils
import app.netinfo.SharedValue
import com.zc.dc.ORIM
import java.io.Serializable

class PrefsStore : KeyValueStore {
    companion object {
        @JvmField
        val FILE_NAME: String = ORIM.O0000(byteArrayOf(), 187)
        private val NAMESPACE: String = com.zc.dc.ORIM.O0000(byteArrayOf(), 232)
    }

    private val prefsLazy = lazy { ApplicationHolder.application.getSharedPreferences(ORIM.O0000(byteArrayOf(), 85), android.content.Context.MODE_PRIVATE) }
    private val prefs: android.content.SharedPreferences get() = prefsLazy.value
    /**
     * One editor is created once and reused, so every write method shares its pending state until
     * apply() runs.
     */
    private val editorLazy = lazy { prefs.edit() }
    private val editor: android.content.SharedPreferences.Editor get() = editorLazy.value

    override fun putBoolean(key: String, value: Boolean) { editor.putBoolean(key, value).apply() }
    override fun putInt(key: String, value: Int) { editor.putInt(key, value).apply() }
    override fun putLong(key: String, value: Long) { editor.putLong(key, value).apply() }
    override fun putFloat(key: String, value: Float) { editor.putFloat(key, value).apply() }

    override fun putStringPair(key: String, value: String) { editor.putString(key, value).apply() }

    /**
     * Bytes are decoded as UTF-8 text before saving; getBytes encodes the text back with UTF-8.
     */
    override fun putBytes(key: String, value: ByteArray) { putStringPair(key, String(value, Charsets.UTF_8)) }

    /**
     * The elvis operator keeps the result non-null even when the preferences hand back null.
     */
    override fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)
    override fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)
    override fun getLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)
    override fun getFloat(key: String, defaultValue: Float): Float = prefs.getFloat(key, defaultValue)
    override fun getBytes(key: String): ByteArray? {
        val s = getString(key, "")
        // A stored empty string, including an empty array saved by putBytes, reads back as null
        // rather than an empty array.
        return if (s.isNullOrEmpty()) null else s.toByteArray()
    }

    override fun putDouble(key: String, value: Double) { putStringPair(key, value.toString()) }
    override fun getDouble(key: String, defaultValue: Double): Double {
        val s = getString(key, "")
        return if (s.isNullOrEmpty()) defaultValue else (s.toDoubleOrNull() ?: defaultValue)
    }

    override fun putParcelable(key: String, value: Parcelable) {
        val json = GsonUtils.toJson(value)
        // When Gson yields null, nothing is written and the value is reported through
        // SharedValue.error instead.
        if (json != null) putStringPair(key, json)
        else SharedValue.error(com.zc.dc.ORIM.O0000(byteArrayOf(), 18), ORIM.O0000(byteArrayOf(), 161) + value + ORIM.O0000(byteArrayOf(), 237))
    }

    override fun putSerializable(key: String, value: Serializable) {
        val json = GsonUtils.toJson(value)
        if (json != null) putStringPair(key, json)
        else SharedValue.error(com.zc.dc.ORIM.O0000(byteArrayOf(), 132), ORIM.O0000(byteArrayOf(), 148) + value + com.zc.dc.ORIM.O0000(byteArrayOf(), 150))
    }

    override fun <T : Parcelable?> getParcelable(key: String, clazz: Class<T>): T? = GsonUtils.fromJson(getString(key), clazz)
    override fun <T : Serializable?> getSerializable(key: String, clazz: Class<T>): T? = GsonUtils.fromJson(getString(key), clazz)

    /**
     * The removal or clear is staged on the shared editor and then applied asynchronously by
     * apply().
     */
    override fun remove(key: String) { editor.remove(key).apply() }
    override fun clear() { editor.clear().apply() }

}
