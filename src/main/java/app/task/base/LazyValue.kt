package app.task.base

import com.zc.dc.ORIM

/**
 * Holds a value that is created on first access and can be replaced or read without creating it.
 */
abstract class LazyValue<T> {

    @Volatile
    private var current: T? = null

    // Guards creation of the value.
    private val lock = Any()

    val value: T
        get() {
            this.current?.let { return it }
            synchronized(lock) {
                return this.current ?: create().also { this.current = it }
            }
        }

    fun setValue(value: T) {
        this.current = value
    }

    fun setValueDirect(value: T) {
        this.current = value
    }

    // Returns the current value without creating it.
    fun peekValue(): T? = current

    abstract fun create(): T

    companion object {
        @JvmField
        val defaultLabel: String = ORIM.decrypt(byteArrayOf(), 25)
    }
}
