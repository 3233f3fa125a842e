/*
 * Wraps Gson so any parse or serialise exception is printed and returned as null; each call builds
 * a new Gson.
 */
package app.netinfo

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    /**
     * Accepts a Type so generic targets such as parameterised lists can be parsed.
     */
    fun <T> fromJsonByType(json: String, type: Type): T? = try {
        Gson().fromJson<T>(json, type)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun <T> fromJson(json: String, clazz: Class<T>): T? = try {
        Gson().fromJson<T>(json, clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    fun toJson(any: Any): String? = try {
        Gson().toJson(any)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
