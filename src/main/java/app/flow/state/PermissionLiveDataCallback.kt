/*
 * Mirrors the connection lifecycle into a boolean LiveData: true after start and false after
 * pause, each set after the parent handler runs.
 */
package app.flow.state

import androidx.lifecycle.MutableLiveData
import app.lifecycle.binding.LifecycleLogger
import app.net.session.Connection

internal class PermissionLiveDataCallback(
    private val liveData: MutableLiveData<Boolean>
) : LifecycleLogger() {
    override fun onStart(connection: Connection) {
        super.onStart(connection)
        liveData.value = true
    }

    override fun onPause(connection: Connection) {
        super.onPause(connection)
        liveData.value = false
    }
}
