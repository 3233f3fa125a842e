/*
 * Converts objects to and from JSON through Gson, creating a fresh Gson per call. Any exception is
 * printed and returned as null, so callers cannot tell a failure from a null result.
 */
package app.network

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {
    fun toJson(obj: Any): String? {
        return try {
            val gson = Gson()
            gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun <T> fromJson(json: String, cls: Class<T>): T? {
        return try {
            val gson = Gson()
            gson.fromJson(json, cls)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * T is not checked against type; pass a Type such as a TypeToken's to parse generic shapes
     * like lists.
     */
    fun <T> fromJsonType(json: String, type: Type): T? {
        return try {
            val gson = Gson()

            gson.fromJson(json, type)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
