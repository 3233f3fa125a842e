/*
 * Sends every analytics event through one path, report, which fetches the sender from
 * DelegatingLogSender's factory on each call. trackName, trackEvent and trackDown take no other
 * route.
 */
package app.databinding.layouts

import app.log.sender.DelegatingLogSender

/** The app's analytics events; each goes, with its properties, to the senders of [DelegatingLogSender]. */
object EventReporter {
    @JvmStatic
    fun report(name: String, properties: Map<String, String> = emptyMap()) {
        DelegatingLogSender.FACTORY.get().sendWithHeaders(name, properties)
    }

    @JvmStatic
    fun trackName(name: String) = report(name)

    @JvmStatic
    fun trackEvent(name: String, properties: Map<String, String> = emptyMap()) = report(name, properties)

    /** An event sent when the user pressed something (a down event). */
    @JvmStatic
    fun trackDown(name: String, properties: Map<String, String> = emptyMap()) = report(name, properties)
}
