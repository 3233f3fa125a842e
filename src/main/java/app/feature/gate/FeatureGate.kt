/*
 * A lazily created singleton. getUuid reads the stored UUID from private preferences named after
 * this class. On the first call it generates a UUID, stores it asynchronously with apply and
 * returns it, so every later call returns that same value.
 */
package app.feature.gate

import android.content.Context
import app.global.ApplicationHolder
import java.util.UUID

/** Keeps a random install UUID, made once and kept in the app's preferences. */
class FeatureGate private constructor() {
    fun getUuid(): String {
        val prefs = ApplicationHolder.getApplication().getSharedPreferences(FeatureGate::class.java.name, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
    }

    companion object {
        private const val KEY = "uuid"
        private val shared by lazy { FeatureGate() }

        @JvmStatic
        fun getInstance(): FeatureGate = shared
    }
}
