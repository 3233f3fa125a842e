package app.image.loader

import java.util.concurrent.ConcurrentLinkedQueue
import com.zc.dc.ORIM as StringDecoder

/**
 * 线程安全队列的封装类
 */
class SafeQueue<T> {


    // 使用ConcurrentLinkedQueue来确保线程安全
    private val items = ConcurrentLinkedQueue<T>()


    /**
     * 将元素添加到队列的尾部
     */
    fun enqueue(item: T) {
        items.add(item)
    }


    /**
     * 将元素添加到队列的尾部
     */
    fun offer(e: T) {
        items.add(e)
    }


    /**
     * 从队列中删除指定的元素
     * @return true if the query existed and removed
     */
    fun removeItem(item: T): Boolean {
        return items.remove(item)
    }


    /**
     * 检索并删除队列的头部元素，如果此队列为空，则返回null
     */
    fun poll(): T? {
        return items.poll()
    }


    /**
     * 获取队列的大小
     */
    fun size(): Int {
        return items.size
    }


    /**
     * 检查队列中是否包含指定元素
     */
    operator fun contains(e: T): Boolean {
        return items.contains(e)
    }


    /**
     * @return true if there are still query in the list
     */
    val isNotEmpty: Boolean
        get() = items.size > 0

    companion object {

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), 247)
    }
}
