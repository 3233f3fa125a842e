/*
 * Gives Java and Kotlin callers static access to the single PreferenceStore. Each method fetches
 * the shared instance through getInstance on every call, passes its arguments on unchanged and
 * returns whatever the store returns. No state is kept here, so how values are read, written or
 * created is decided by PreferenceStore and the store it wraps.
 */
package app.prefs

import android.os.Parcelable
import java.io.Serializable

/** Static shortcuts to the shared [PreferenceStore]. */
object PreferenceFacade {

    /**
     * JvmStatic on each member lets Java call it as a plain static method without going through
     * INSTANCE. Typed getters pass the caller's default straight to the store and add no fallback
     * of their own.
     */
    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = PreferenceStore.getInstance().getBoolean(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) = PreferenceStore.getInstance().putInt(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PreferenceStore.getInstance().putBoolean(key, value)

    @JvmStatic
    fun putDouble(key: String, value: Double) = PreferenceStore.getInstance().putDouble(key, value)

    @JvmStatic
    fun putParcelable(key: String, value: Parcelable) = PreferenceStore.getInstance().putParcelable(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = PreferenceStore.getInstance().putLong(key, value)

    @JvmStatic
    fun remove(key: String) = PreferenceStore.getInstance().remove(key)

    /**
     * The Class argument goes to the store as given, and the nullable result is whatever the store
     * yields for that key and type.
     */
    @JvmStatic
    fun <T : Serializable> getSerializable(key: String, type: Class<T>): T? = PreferenceStore.getInstance().getSerializable(key, type)

    @JvmStatic
    fun getString(key: String, def: String): String = PreferenceStore.getInstance().getString(key, def)

    @JvmStatic
    fun <T : Parcelable> getParcelable(key: String, type: Class<T>): T? = PreferenceStore.getInstance().getParcelable(key, type)

    /**
     * Maps to the store's clear; the facade name differs from the store method it calls, so a
     * search for callers of one will not show the other.
     */
    @JvmStatic
    fun clearAll() = PreferenceStore.getInstance().clear()

    @JvmStatic
    fun putBytes(key: String, bytes: ByteArray) = PreferenceStore.getInstance().putBytes(key, bytes)

    @JvmStatic
    fun putSerializable(key: String, data: Serializable) = PreferenceStore.getInstance().putSerializable(key, data)

    @JvmStatic
    fun getBytes(key: String): ByteArray? = PreferenceStore.getInstance().getBytes(key)

    /**
     * The store takes string writes as putStringPair, so renaming either side must keep this
     * mapping.
     */
    @JvmStatic
    fun putString(key: String, value: String) = PreferenceStore.getInstance().putStringPair(key, value)

    @JvmStatic
    fun getInt(key: String, def: Int): Int = PreferenceStore.getInstance().getInt(key, def)

    @JvmStatic
    fun getDouble(key: String, def: Double): Double = PreferenceStore.getInstance().getDouble(key, def)

    @JvmStatic
    fun getLong(key: String, def: Long): Long = PreferenceStore.getInstance().getLong(key, def)

    @JvmStatic
    fun putFloat(key: String, value: Float) = PreferenceStore.getInstance().putFloat(key, value)

    @JvmStatic
    fun getFloat(key: String, def: Float): Float = PreferenceStore.getInstance().getFloat(key, def)
}
