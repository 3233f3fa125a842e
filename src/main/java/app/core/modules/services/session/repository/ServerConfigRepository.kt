/*
 * Collects listeners that decide from the server's session token whether their feature is on, in
 * one shared instance. Unlike MessagingManager, every listener always runs.
 */
package app.core.modules.services.session.repository

import app.core.modules.services.session.token.model.SessionToken
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Where the server config's session arrives: each listener is handed the session token and answers whether its
 * feature is on for it.
 */
class ServerConfigRepository private constructor() {
    private val listeners = CopyOnWriteArrayList<(SessionToken) -> Boolean>()

    /**
     * The plain add keeps duplicates, so a listener added twice runs twice per publish. Publish
     * maps over every listener before it checks for true. For example, with listeners answering
     * false, true, false, all three run and the result is true.
     */
    fun addListener(listener: (SessionToken) -> Boolean) {
        listeners.add(listener)
    }

    /** Hands [token] to every listener; true when one of them turned its feature on. */
    fun publish(token: SessionToken): Boolean = listeners.map { it(token) }.any { it }

    companion object {
        private val instance = ServerConfigRepository()

        @JvmStatic
        fun getInstance(): ServerConfigRepository = instance
    }
}
