/*
 * Turns system broadcasts into callbacks for registered listeners. `register` builds a
 * `ReceiverManager` from five handlers once and then registers the inner `Receiver`. Each received
 * `Intent` is handed to that manager, and any `NetworkEvent` it returns goes through `dispatch`.
 * `dispatch` drops repeats of the last event and reports the state and tag to every listener.
 * `register` must run before any broadcast can arrive.
 */
package app.binding.mapper4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.binding.listener.ResultCallback
import app.broadcast.action.api.ExtraActionHandler
import app.broadcast.action.api.SettingsWatcher
import app.broadcast.action.api.StartupActionHandler
import app.broadcast.action.impl.DefaultActionHandler
import app.broadcast.action.impl.KeyguardStateMonitor
import com.zc.dc.ORIM as StringDecoder
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class EventDispatcher {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 135)

        @JvmStatic
        val instance: EventDispatcher by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EventDispatcher()
        }
    }

    /**
     * Guards `register` so the handler chain is built and the receiver registered only on the
     * first call.
     */
    private val started = AtomicBoolean(false)
    private lateinit var registeredReceiver: ReceiverManager

    private val receiver = Receiver()

    private val listeners = CopyOnWriteArraySet<ResultCallback>()

    private val dispatching = AtomicBoolean(false)

    private var lastEvent: NetworkEvent? = null

    fun addListener(listener: ResultCallback) {
        listeners.add(listener)
    }

    inner class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return

            Logger2.logError(
                ORIM.decrypt(byteArrayOf(), 242),
                StringDecoder.decode(byteArrayOf(), 156) + intent.action
            )

            // A null result from the manager means this `Intent` yields no event, and nothing is
            // dispatched.
            val event = registeredReceiver.dispatchIntent(intent)
            event?.let { dispatch(it) }
        }
    }

    private fun dispatch(event: NetworkEvent) {
        // An event arriving while another is still notifying listeners is dropped, not queued.
        if (!dispatching.compareAndSet(false, true)) return

        val previous = lastEvent
        // Skip an event that repeats the previous one too soon
        if (previous != null && previous.isDuplicateOf(event)) {
            Logger2.logError(
                ORIM.decrypt(byteArrayOf(), 101),
                StringDecoder.decode(byteArrayOf(), 16)
            )
            dispatching.set(false)
            return
        }

        // Stored before listeners run, so the next event is compared against this one even if a
        // listener throws.
        lastEvent = event

        try {
            for (listener in listeners) {
                listener.onResult(event.isActive, event.tagText)
            }
        } finally {
            // Allow next dispatch immediately after notifications complete
            dispatching.set(false)
        }
    }

    fun register(context: Context) {
        if (started.compareAndSet(false, true)) {
            val chain = ReceiverManager.Builder()
                .addHandler(StartupActionHandler())
                .addHandler(SettingsWatcher())
                .addHandler(ExtraActionHandler())
                .addHandler(DefaultActionHandler())
                .addHandler(KeyguardStateMonitor())
                .build()
            // Assigned before registering so that `onReceive` never reads the `lateinit` field
            // uninitialised.
            registeredReceiver = chain
            chain.registerReceiver(context, receiver)
        }
    }
}
