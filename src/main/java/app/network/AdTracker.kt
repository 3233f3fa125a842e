package app.network

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import java.util.HashMap

object AdTracker {
    private val cache = HashMap<String, String>(8)

    private fun getCached(key: String): String? = cache[key]

    /**
     * Reads a meta-data value of this application as a string, caching values that were found.
     * Returns [fallback] when the value is missing or cannot be read.
     */
    fun readMetaData(context: Context, key: String, fallback: String?): String? {
        // cache hit first
        getCached(key)?.let { return it }

        return try {
            val pm = context.packageManager
            val appInfo = pm.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val bundle: Bundle? = appInfo.metaData
            val raw = bundle?.get(key)?.toString()
            if (raw != null) {
                cache[key] = raw
                raw
            } else {
                fallback
            }
        } catch (e: Exception) {
            e.printStackTrace()
            fallback
        }
    }

    fun getMetaValue(context: Context, key: String, defaultValue: String = ""): String {
        return readMetaData(context, key, defaultValue) ?: defaultValue
    }
}
