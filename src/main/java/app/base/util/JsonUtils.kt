/*
 * Converts objects to and from JSON with Gson, printing the stack trace and returning null instead
 * of throwing on failure. Both directions go through getGson, so a Gson stored in the gson field
 * applies to all conversions.
 */
package app.base.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object JsonUtils {
    @JvmField
    var gson: Gson? = null

    @Suppress("unused")
    fun <T> fromJson2(json: String, clazz: Class<T>): T? {
        return try {
            // Malformed input, or JSON that doesn't match clazz, is caught below and returns null.
            getGson().fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // Builds a new instance on each call while no shared Gson has been set
    fun getGson(): Gson {
        if (gson != null) {
            return gson!!
        }
        return GsonBuilder()
            .create()
    }

    @Suppress("unused")
    fun toJson2(obj: Any): String? {
        return try {
            getGson().toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
