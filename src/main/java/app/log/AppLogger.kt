/*
 * Formats messages, maps, lists, JSON text and objects into tagged log lines and passes each line
 * to the shared ScopedStore instance at an Android priority. The level methods use this instance's
 * tag as the Android tag and put the caller's tag, followed by a comma, in front of the message.
 * The structured methods wrap their info-level lines between begin and end marker lines.
 */
package app.log

import android.util.Log
import app.netinfo.GsonUtils
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 日志工具类
 */
open class AppLogger {

    // 手动设置标签
    open var tag: String = ORIM.decrypt(byteArrayOf(), 98)

    private val beginMarker = StringDecoder.decrypt(byteArrayOf(), 111)
    private val endMarker = ORIM.decrypt(byteArrayOf(), 8)
    private val itemPrefix = StringDecoder.decrypt(byteArrayOf(), 67)
    /**
     * Reads the system property named by the first decoded string; if that name is empty or the
     * property is unset, a second decoded string is used instead.
     */
    private val lineSeparator: String = StringDecoder.decrypt(byteArrayOf(), 33).let { if (it.isEmpty()) null else System.getProperty(it) } ?: ORIM.decrypt(byteArrayOf(), 220)

    // --- 基础/复杂日志方法 ---

    open fun debug(tag: String, msg: String, t: Throwable? = null) {
        // Example: with this.tag "App", debug("Net", "ok") logs "Net,ok" under the tag "App".
        ScopedStore.getInstance().log(Log.DEBUG, this.tag, "$tag,$msg", t)
    }
    open fun verbose(tag: String, msg: String, t: Throwable? = null) {
        ScopedStore.getInstance().log(Log.VERBOSE, this.tag, "$tag,$msg", t)
    }
    open fun info(tag: String, msg: String, t: Throwable? = null) {
        ScopedStore.getInstance().log(Log.INFO, this.tag, "$tag,$msg", t)
    }
    open fun warn(tag: String, msg: String, t: Throwable? = null) {
        ScopedStore.getInstance().log(Log.WARN, this.tag, "$tag,$msg", t)
    }
    open fun error(tag: String, msg: String, t: Throwable? = null) {
        ScopedStore.getInstance().log(Log.ERROR, this.tag, "$tag,$msg", t)
    }

    /**
     * 格式化输出Map
     */
    open fun logMap(tag: String, map: Map<*, *>?) {
        info(tag, beginMarker)
        // A null map appends "null" as the size and prints no entries.
        info(tag, StringBuilder().append(itemPrefix).append(ORIM.decrypt(byteArrayOf(), 76)).append(map?.size).toString())
        map?.forEach { (key, value) ->
            info(tag, itemPrefix + StringDecoder.decrypt(byteArrayOf(), 199) + key + ORIM.decrypt(byteArrayOf(), 198) + value)
        }
        info(tag, endMarker)
    }

    /**
     * 格式化输出JSON
     */
    open fun logJson(tag: String, json: String) {
        var formattedJson = json
        try {
            when {
                // Text that starts with either decoded prefix is reparsed and indented by four
                // spaces; malformed text throws JSONException and the original text is kept.
                json.startsWith(StringDecoder.decrypt(byteArrayOf(), 125)) -> formattedJson = JSONObject(json).toString(4)
                json.startsWith(StringDecoder.decrypt(byteArrayOf(), 72)) -> formattedJson = JSONArray(json).toString(4)
            }
        } catch (e: JSONException) { /* Fallback to original string */ }

        val lines = formattedJson.split(lineSeparator)
        info(tag, beginMarker)
        // The header reports the original text length, not the formatted length, and then the line
        // count; empty input still counts as one line.
        info(tag, itemPrefix + ORIM.decrypt(byteArrayOf(), 242) + json.length + StringDecoder.decrypt(byteArrayOf(), 148) + lines.size)
        lines.forEach { info(tag, "$itemPrefix $it") }
        info(tag, endMarker)
    }

    /**
     * 格式化输出List
     */
    open fun logList(tag: String, list: List<*>?) {
        info(tag, beginMarker)
        // As in logMap, a null list shows its size as null and prints no items.
        info(tag, StringBuilder().append(itemPrefix).append(ORIM.decrypt(byteArrayOf(), 67)).append(list?.size).toString())
        list?.forEach { info(tag, "$itemPrefix $it") }
        info(tag, endMarker)
    }

    /**
     * 输出对象为JSON格式
     */
    open fun logObject(tag: String, obj: Any?) {
        // A null object becomes an empty string, so logJson prints a length of 0 and one empty
        // line.
        val jsonString = obj?.let { GsonUtils.toJson(it) } ?: ""
        logJson(tag, jsonString)
    }

    companion object {
        // Logs through the given logger (its own tag first).
        @JvmStatic
        fun log(logger: AppLogger, tag: String, msg: String) = logger.info(tag, msg)

        /**
         * Calls the instance's debug with no throwable, so any override in a subclass runs.
         */
        @JvmStatic
        fun debug(logger: AppLogger, tag: String, msg: String) = logger.debug(tag, msg)
    }
}
