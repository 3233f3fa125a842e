package app.ui.reactive

import java.util.concurrent.Callable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Loads the value on first read from fallback, or from initializer when fallback gives null.
open class LazyProperty<T>(private val initializer: Callable<T>, private val fallback: Callable<out T?>) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value != null) return value!!
        value = fallback.call()
        if (value == null) {
            value = initializer.call()
        }
        return value!!
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
