/*
 * A single callback through which a page's address is handed on for reporting.
 */
package app.business.main.feature.report

/** Receives the address of a web page the user has read far enough into (a report service found by route). */
interface MessageSink {
    fun send(url: String)
}
