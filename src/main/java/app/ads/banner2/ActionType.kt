/*
 * Maps each ad-task action to the session action reported for it, and several constants share one
 * mapping. For example, FAILED, ERROR, TIMED_OUT, cancelled and timedOut all report FAILED, while
 * IDLE, READY, RELOAD, LOADED, REFRESHED and cached report nothing.
 */
package app.ads.banner2

import app.net.session.ActionType as SessionAction

/**
 * What happens to an ad load task and the ad it yields. The first six are the task's own states (their order is
 * what the lifecycle hooks switch on); [getSessionType] is what the slot's callers are told, null where they are told
 * nothing.
 */
enum class ActionType(private val session: SessionAction?) {
    IDLE(null), READY(null), COMPLETE(SessionAction.COMPLETED), DESTROYED(SessionAction.CLOSED),
    FAILED(SessionAction.FAILED), ERROR(SessionAction.FAILED),
    SHOW(SessionAction.SHOWN), CLICK(SessionAction.CLICKED), OPEN(SessionAction.SHOWN), CLOSE(SessionAction.CLOSED),
    RELOAD(null), LOADED(null), REFRESHED(null), SKIP(SessionAction.NOT_READY), TIMED_OUT(SessionAction.FAILED),
    started(SessionAction.SHOWN), dismissed(SessionAction.CLOSED), cancelled(SessionAction.FAILED),
    failed(SessionAction.FAILED), closed(SessionAction.CLOSED), cached(null), timedOut(SessionAction.FAILED);

    fun getSessionType(): SessionAction? = session

    /**
     * Returns the same value as getSessionType.
     */
    fun getSession(): SessionAction? = session

    /**
     * Plain identity check: ERROR does not match FAILED even though both report the same session
     * action.
     */
    fun matches(other: ActionType): Boolean = this == other
}
