/*
 * Adapts a LifecycleStateCallback into a LifecycleEventObserver so it can be registered with
 * Lifecycle.addObserver; source and event are passed on unchanged.
 */
package app.lifecycle.ext

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Hands every lifecycle event on to a [LifecycleStateCallback]. */
class LifecycleObserverAdapter(private val callback: LifecycleStateCallback) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        callback.onStateChanged(source, event)
    }
}
