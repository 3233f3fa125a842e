package app.cache2

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Observer wrapper that ignores the first emission and forwards every later one to [delegate].
 */
internal class OneShotObserver<T>(private val delegate: Observer<T>) : Observer<T> {
    private val pending = AtomicBoolean(true)
    override fun onChanged(value: T) {
        if (!pending.getAndSet(false)) {
            delegate.onChanged(value)
        }
    }
}
