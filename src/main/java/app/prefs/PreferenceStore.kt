/*
 * Implements the key-value interface by delegating to a store held by the LazyValue base class,
 * and create supplies that store as a new PrefsStore. Each interface method calls getValue, reads
 * the inherited value and forwards its arguments unchanged, so reads and writes reach the same
 * inner object as long as that value stays the same. One instance lives in the companion object
 * and is reached through getInstance.
 */
package app.prefs

import android.os.Parcelable
import app.task.base.LazyValue
import com.zc.dc.ORIM
import java.io.Serializable

/**
 * File-private extension, so every forwarding method reads the inherited value under one name
 * without exposing it beyond this file.
 */
private fun LazyValue<KeyValueStore>.getValue(): KeyValueStore = value

/** Key-value store that forwards every call to a lazily created [PrefsStore]. */
class PreferenceStore : LazyValue<KeyValueStore>(), KeyValueStore {

    companion object {
        @JvmStatic
        fun getInstance(): PreferenceStore = instance
        /**
         * Declared before prefsName, so it is built first when the class initializes; code run
         * during that construction would still see prefsName unset.
         */
        private val instance = PreferenceStore()
        /**
         * JvmField exposes this as a plain static field to Java callers instead of through a
         * getter.
         */
        @JvmField
        val prefsName: String = ORIM.decrypt(byteArrayOf(), 54)
    }

    override
    /**
     * PreferenceFacade.putString routes here.
     */
    fun putStringPair(key: String, value: String) = getValue().putStringPair(key, value)

    override
    fun clear() = getValue().clear()

    override
    fun putSerializable(key: String, value: Serializable) = getValue().putSerializable(key, value)

    override
    fun getBoolean(key: String, def: Boolean): Boolean = getValue().getBoolean(key, def)

    override
    fun getFloat(key: String, def: Float): Float = getValue().getFloat(key, def)

    override
    fun getInt(key: String, def: Int): Int = getValue().getInt(key, def)

    override
    fun getLong(key: String, def: Long): Long = getValue().getLong(key, def)

    override
    fun getString(key: String, def: String): String = getValue().getString(key, def)

    override
    fun putInt(key: String, value: Int) = getValue().putInt(key, value)

    override
    /**
     * Supplies the inner store for the LazyValue base. It returns a new PrefsStore on each call,
     * so all callers share one store only if the base calls it once.
     */
    fun create(): KeyValueStore = PrefsStore()

    override
    fun putBytes(key: String, bytes: ByteArray) = getValue().putBytes(key, bytes)

    override
    fun putFloat(key: String, value: Float) = getValue().putFloat(key, value)

    override
    fun putDouble(key: String, value: Double) = getValue().putDouble(key, value)

    override
    fun putLong(key: String, value: Long) = getValue().putLong(key, value)

    override
    fun putParcelable(key: String, value: Parcelable) = getValue().putParcelable(key, value)

    override
    fun getBytes(key: String): ByteArray? = getValue().getBytes(key)

    override
    fun <T : Parcelable> getParcelable(key: String, type: Class<T>): T? = getValue().getParcelable(key, type)

    override
    fun <T : Serializable> getSerializable(key: String, type: Class<T>): T? = getValue().getSerializable(key, type)

    override
    fun putBoolean(key: String, value: Boolean) = getValue().putBoolean(key, value)

    override
    fun getDouble(key: String, def: Double): Double = getValue().getDouble(key, def)

    override
    fun remove(key: String) = getValue().remove(key)
}
