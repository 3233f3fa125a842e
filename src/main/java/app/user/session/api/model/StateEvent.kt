/*
 * Every field defaults to null, so an answer missing authInfo, status or channel leaves that part
 * null.
 */
package app.user.session.api.model

/** Answer of the attribution query: [authInfo] holds the user's attribution status. */
data class StateEvent(val authInfo: AuthInfo? = null) {
    data class AuthInfo(val status: String? = null, val channel: String? = null)
}
