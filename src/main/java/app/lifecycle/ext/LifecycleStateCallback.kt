/*
 * Receives a lifecycle owner and the event that changed its state.
 */
package app.lifecycle.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

public interface LifecycleStateCallback {
    public fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
}
