/*
 * Counts clicks, which only this class can change, through notifyClick, and appends each raw
 * message in arrival order; subclasses may override both hooks.
 */
package app.net.channel.base

/** The showing of one ad as its page sees it: the clicks on it and the messages (errors) its renderer sends. */
open class SessionState(val name: String = "") {
    var clicks = 0
        private set
    val messages = mutableListOf<String>()

    open fun notifyClick() {
        clicks++
    }

    open fun sendRaw(message: String) {
        messages.add(message)
    }
}
