/*
 * Resolves a Fragment for an id by looking the id up in an in-memory map and then subscribing to
 * the request registered under that entry's key. The map is filled once from RequestCenter when
 * the object is first used, so every getFragment call reads the same snapshot and entries added to
 * RequestCenter later are not seen. getFragment passes a mutable holder to the subscription
 * callback, which copies the request's fragment into it, and the caller reads the holder right
 * after subscribing.
 */
package app.base.fragment

import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import app.base.model.Keyed
import app.startup.AppLogger
import app.startup.application
import app.flow.request.core.RequestCenter
import request.flow.FragmentRequest
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import kotlin.jvm.internal.Ref

/**
 * 片段加载器
 *
 * 功能说明：
 * - 片段缓存管理
 * - 片段加载和检索
 * - 片段请求处理
 */
object FragmentLoader {
    private val fragmentCache = ArrayMap<Any, Keyed>()

    init {
        cacheAll()
        ORIM.decrypt(byteArrayOf(), 27)
    }

    /**
     * 加载片段
     */
    private fun loadFragment(
        id: Any,
        key: String?,
        fragment: Ref.ObjectRef<Fragment?>,
        request: FragmentRequest
    ) {
        AppLogger.D(
            StringDecoder.decode(
                byteArrayOf(),
                163
            ),
            ORIM.decrypt(byteArrayOf(), 37) + id + ORIM.decrypt(
                byteArrayOf(),
                255
            ) + key + ORIM.decrypt(byteArrayOf(), 39) + request.duration
        )
        // Writes through the shared holder so getFragment can read the value after subscribe
        // returns; the log call before it has no effect on the result.
        fragment.element = request.fragment
    }

    /**
     * 获取片段
     */
    fun getFragment(id: Any): Fragment? {
        val keyed = fragmentCache[id]
        val key = keyed?.key
        // The result stays null when the id is unknown, its key is null or empty, the callback has
        // stored nothing by the time subscribe returns, or any Exception is thrown.
        var result: Fragment? = null
        try {
            if (key == null || key.length == 0) {
                AppLogger.I(
                    ORIM.decrypt(byteArrayOf(), 174),
                    StringDecoder.decode(
                        byteArrayOf(),
                        34
                    ) + id
                )
            } else {
                val fragmentRef = Ref.ObjectRef<Fragment?>()
                RequestCenter.getRequest(key).subscribe(
                    application
                ) { request ->
                    loadFragment(id, key, fragmentRef, request)
                }
                // The holder is read immediately, so a fragment appears here only if the callback
                // ran before subscribe returned; otherwise null is returned.
                result = fragmentRef.element
            }
        } catch (e: Exception) {
            AppLogger.I(
                StringDecoder.decode(
                    byteArrayOf(),
                    125
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    132
                ) + e.message
            )
            result = null
        }
        return result
    }

    /**
     * 缓存所有片段
     */
    private fun cacheAll() {
        val all = RequestCenter.query(
            Keyed::class.java
        ).all()
        for (obj in all) {
            val id = obj.id
            // With duplicate ids, the later object from all() replaces the earlier one.
            fragmentCache[id] = obj
            AppLogger.D(
                StringDecoder.decode(
                    byteArrayOf(),
                    96
                ),
                ORIM.decrypt(byteArrayOf(), 13) + id
            )
        }
    }
}
