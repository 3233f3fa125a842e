/*
 * Wraps one LifecycleObserverBridge behind a process-wide singleton, so pages can ask whether a
 * session id is observed and attach lifecycle-bound listeners to it. Each call goes to the bridge
 * when there is one and does nothing otherwise.
 */
package app.main.im.session.connect

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.binding.LifecycleEventListener
import app.lifecycle.binding.LifecycleObserverBridge
import app.service.locator.ServiceLocator

/**
 * The pages' ad sessions: hands each call to the LifecycleObserverBridge that the service table names (the ad
 * session loader); while the table names none, no session is online and nothing loads.
 */
class SessionConnector private constructor() {
    /**
     * Looked up once on first use; a null found then is kept for the life of the singleton.
     */
    private val bridge: LifecycleObserverBridge? by lazy { ServiceLocator.get(LifecycleObserverBridge::class.java) }

    fun isOnline(id: String): Boolean = bridge?.isObserved(id) == true

    fun observe(owner: LifecycleOwner, id: String, listener: LifecycleEventListener) {
        bridge?.observe(owner, id, listener)
    }

    /** Keeps only the latest session of [id] for [owner]. */
    fun detach(owner: LifecycleOwner, id: String, listener: LifecycleEventListener) {
        bridge?.observeLatest(owner, id, listener)
    }

    companion object {
        private val lazyInstance by lazy { SessionConnector() }

        @JvmStatic
        fun getInstance(): SessionConnector = lazyInstance
    }
}
