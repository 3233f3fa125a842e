/*
 * Fan-out EventSender: each call goes to every registered sender in the order they were added.
 * Factory holds the one shared instance, built on first use with an AnalyticsTracker already
 * added.
 */
package app.log.sender

import app.analytics.AnalyticsTracker
import java.util.concurrent.CopyOnWriteArrayList

/** Hands every event on to the senders added with [addSender] (none by default, then the event goes nowhere). */
class DelegatingLogSender private constructor() : EventSender {
    /**
     * Copy-on-write, so a sender added while an event is being forwarded doesn't disturb that
     * pass; addIfAbsent keeps equal senders single.
     */
    private val senders = CopyOnWriteArrayList<EventSender>()

    fun addSender(sender: EventSender) {
        senders.addIfAbsent(sender)
    }

    /**
     * A sender that throws stops the event from reaching the senders after it.
     */
    override fun send(eventName: String) = senders.forEach { it.send(eventName) }

    override fun setChannel(channelKey: Int) = senders.forEach { it.setChannel(channelKey) }

    override fun setTimeout(timeoutMs: Int) = senders.forEach { it.setTimeout(timeoutMs) }

    override fun setRetries(retries: Int) = senders.forEach { it.setRetries(retries) }

    override fun sendWithHeaders(eventName: String, headers: Map<String, String>) =
        senders.forEach { it.sendWithHeaders(eventName, headers) }

    class Factory internal constructor() {
        // The app's analytics tracker is the sender from the start.
        private val sender by lazy { DelegatingLogSender().apply { addSender(AnalyticsTracker()) } }

        fun get(): DelegatingLogSender = sender

        fun createSender(): EventSender = sender
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }
}
