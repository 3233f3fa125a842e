/*
 * Wraps another Observer and forwards every value except the very first; the atomic getAndSet lets
 * only one call, even among concurrent ones, consume the skip.
 */
package app.lifecycle

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/** 忽略第一次回调，之后的每次变化都会分发 */
class OnceObserver<T>(private val observer: Observer<T>) : Observer<T> {

    private val pending: AtomicBoolean = AtomicBoolean(true)

    override fun onChanged(t: T) {
        // The flag starts true, so the first call reads true and is swallowed; every later call
        // reads false and reaches the wrapped observer.
        val processed = pending.getAndSet(false)
        if (!processed) {
            observer.onChanged(t)
        }
    }
}
