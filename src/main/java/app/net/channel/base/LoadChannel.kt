/*
 * Base for per-channel load tracking: subclasses feed events through reportAction or
 * dispatchAction (with an empty label) into onAdEvent, which sets the loaded or finished flag,
 * while markStarted sets the started flag.
 */
package app.net.channel.base

import app.ads.banner2.ActionType

/**
 * Tracks one channel of a slot load: the load events reach [onAdEvent]; the channel is active once started, ready once
 * an ad loaded and complete once the load is over. Its timeout is set with [setStartTime].
 */
abstract class LoadChannel {
    private var timeoutMs = 0L
    private var started = false
    private var loaded = false
    private var finished = false

    fun setStartTime(timeoutMs: Long) {
        this.timeoutMs = timeoutMs
    }

    fun getTimeout(): Long = timeoutMs

    open fun open() {}

    open fun onAdEvent(action: ActionType, label: String) {
        when (action) {
            ActionType.LOADED -> loaded = true
            // Complete, failed and timed out all end the load; other events change nothing, and no
            // flag is ever cleared.
            ActionType.COMPLETE, ActionType.FAILED, ActionType.TIMED_OUT -> finished = true
            else -> {}
        }
    }

    fun reportAction(action: ActionType, label: String) = onAdEvent(action, label)

    fun dispatchAction(action: ActionType) = onAdEvent(action, "")

    fun markStarted() {
        started = true
    }

    fun isActive(): Boolean = started

    fun isReady(): Boolean = loaded

    fun isComplete(): Boolean = finished

    fun isAdLoaded(): Boolean = loaded

    fun channelName(): String = javaClass.simpleName

    /**
     * Joins the class name and hash code, e.g. a subclass Foo whose hashCode is 42 gives "Foo@42".
     */
    fun requestKey(): String = channelName() + "@" + hashCode()
}
