/*
 * A singleton over one private SharedPreferences file, opened lazily from the application on first
 * use. Objects are serialized with the component's Gson. Every write goes through edit, which
 * takes a fresh editor, applies the single change and saves it with apply. Reads in the same
 * process see the value at once, but the disk write finishes asynchronously.
 */
package app.cache.kv

import android.content.Context
import android.content.SharedPreferences
import app.global.ApplicationHolder
import com.google.gson.Gson
import com.zc.dc.ORIM

object PrefsStore {

    private val prefsLazy = lazy {
        ApplicationHolder.getApplication()
            .getSharedPreferences(ORIM.decrypt(byteArrayOf(), 241), Context.MODE_PRIVATE)
    }

    private val prefs: SharedPreferences get() = prefsLazy.value
    private val gson: Gson get() = ApplicationHolder.getComponent().gson

    /**
     * Each access creates a new editor, so pending changes are never shared between calls.
     */
    private val editor: SharedPreferences.Editor get() = prefs.edit()

    // Runs the changes on a fresh editor and applies them asynchronously
    private inline fun edit(action: SharedPreferences.Editor.() -> Unit) {
        val prefsEditor = editor
        prefsEditor.action()
        prefsEditor.apply()
    }

    fun putObject(
        key: String,
        value: Any
    ): String {

        // A String "abc" is stored as abc, not as a JSON string literal. Other values become Gson
        // JSON, read back with getString.
        val jsonString = when (value) {
            is CharSequence -> value.toString() // 覆盖 String、StringBuilder、StringBuffer 等
            else -> gson.toJson(value)
        }
        return putString(key, jsonString)
    }
    fun delete(key: String): Boolean {
        edit {
            remove(key)
        }
        // Returns true whether or not the key existed, since apply gives no result.
        return true
    }

    fun putInt(key: String, value: Int): Int {
        edit { putInt(key, value) }
        return value
    }


    fun getInt(key: String, defValue: Int = 0): Int = prefs.getInt(key, defValue)

    fun putLong(key: String, value: Long): Long {
        edit { putLong(key, value) }
        return value
    }

    // Booleans are stored as 1 / 0 ints
    fun putBoolean(key: String, value: Boolean): Boolean {
        // A key written here must be read with getBoolean below, which reads it back through
        // getInt.
        edit { putInt(key, if (value) 1 else 0) }
        return value
    }

    fun putString(key: String, value: String): String {
        edit {
            putString(key, value)
        }
        return value
    }

    /* ---------- getters ---------- */

    fun getBoolean(key: String, defValue: Boolean = false): Boolean =
        prefs.getInt(key, if (defValue) 1 else 0) != 0

    fun getLong(key: String, defValue: Long = 0L): Long =
        prefs.getLong(key, defValue)

    /**
     * A missing key and a stored null both come back as an empty string.
     */
    fun getString(key: String): String =
        prefs.getString(key, "") ?: ""
}
