/*
 * Returns the two event name strings from static-callable functions, so Java callers need no
 * instance.
 */
package app.framework.common.stats.events.names

/** Names of the analytics events that the pages report through the event reporter. */
object EventNames {
    @JvmStatic
    fun adShown(): String = "ad_shown"

    @JvmStatic
    fun adClicked(): String = "ad_clicked"
}
