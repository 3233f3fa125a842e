/*
 * Plain enum of event names; the lowercase constants are values of their own, so FAILED and failed
 * never compare equal.
 */
package app.net.session

/** What happened to an ad request or a shown ad, as handed to the callers' callbacks. */
enum class ActionType {
    SHOW, SHOWN, CLICK, CLICKED, CLOSE, CLOSED, COMPLETE, COMPLETED, REWARDED, FAILED, NOT_READY, NOT_CACHED,
    CANCEL, RESET, DISMISS, OPEN, SKIP, SKIPPED, SELECT, DISABLE, failed, dismissed, retryCount
}
