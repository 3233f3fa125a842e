/*
 * Wraps the server's API level string; apiLevel returns it unchanged.
 */
package app.core.modules.services.session.token.model

/** The session the server config came with: the API level the server answered at. */
class SessionToken(private val apiLevel: String) {
    fun apiLevel(): String = apiLevel
}
