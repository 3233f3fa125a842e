package app.lifecycle.ext

import androidx.lifecycle.Lifecycle

/**
 * Adds a [LifecycleObserver] to the receiving [Lifecycle]
 */
public fun Lifecycle.addLifecycleObserver(
    lifecycleObserver: LifecycleStateCallback,
) {
    val adapter = LifecycleObserverAdapter(lifecycleObserver)
    this.addObserver(adapter)
}
