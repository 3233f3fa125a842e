/*
 * ScopedStore is a lazily created singleton logger that sends every log call to a delegate built
 * by create(), an AndroidLogPrinter. Before forwarding, it rewrites the tag as the current prefix,
 * a separator and the original tag. Calling scope() first sets that prefix from a caller tag plus
 * the text after the colon in the process name.
 */
package app.log

import app.network.DeviceProbe
import app.task.base.LazyValue
import com.zc.dc.ORIM

class ScopedStore : LazyValue<Logger2>(), Logger2 {
    companion object {
        private val instanceLazy = lazy { ScopedStore() }
        @JvmStatic
        fun getInstance(): ScopedStore = instanceLazy.value
        @JvmField
        val TAG: String = ORIM.O0000(byteArrayOf(), 246)
    }

    override fun create(): Logger2 = AndroidLogPrinter()

    var prefix: String = com.zc.dc.ORIM.O0000(byteArrayOf(), 96)
        private set

    // Builds the prefix from the given tag plus the process sub-name, when there is one.
    fun scope(tag: String) {
        val process = DeviceProbe.currentProcessName()
        val sub = DeviceProbe.textAfterColon(process)
        // With no text after the colon in the process name, the prefix is the tag alone; otherwise
        // a separator and that text follow the tag.
        prefix = if (sub.isNullOrEmpty()) tag else tag + com.zc.dc.ORIM.O0000(byteArrayOf(), 182) + sub
    }

    private fun prefixKey(key: String): String = prefix + ORIM.O0000(byteArrayOf(), 223) + key

    override fun log(priority: Int, tag: String, message: String, throwable: Throwable?) {
        value.log(priority, prefixKey(tag), message, throwable)
    }

    var enabled: Boolean = false

    class ScopedValue(initial: String) : AppLogger() {
        private var myTag: String = initial
        override var tag: String
            get() = myTag
            set(value) { myTag = value }
    }

    /**
     * Each call builds a new ScopedValue whose tag starts as the key; nothing is cached.
     */
    fun valueFor(key: String): AppLogger = ScopedValue(key)
}
