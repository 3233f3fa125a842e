/*
 * Keeps an ordered list of push-message handlers in one shared instance and offers each message to
 * them in turn. Registration and dispatch can run on different threads, because the list is
 * copy-on-write.
 */
package app.core.modules.services.center

import android.content.Context
import cn.jpush.android.api.CustomMessage
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The push message centre: the push modules register their handlers here, and each message received is handed to
 * them in turn until one takes it.
 */
class MessagingManager private constructor() {
    /** Handles one push message; true when it took it. */
    fun interface Handler {
        fun handle(context: Context, message: CustomMessage): Boolean
    }

    private val handlers = CopyOnWriteArrayList<Handler>()

    /**
     * Registration order is offer order. Dispatch uses any, which stops at the first handler that
     * returns true, so later handlers never see that message. An empty list gives false. Adding
     * the same handler again changes nothing.
     */
    fun addHandler(handler: Handler) {
        handlers.addIfAbsent(handler)
    }

    /** Hands [message] to the handlers; false when none took it. */
    fun dispatch(context: Context, message: CustomMessage): Boolean = handlers.any { it.handle(context, message) }

    companion object {
        /**
         * The only instance; getInstance always returns it.
         */
        private val instance = MessagingManager()

        @JvmStatic
        fun getInstance(): MessagingManager = instance
    }
}
