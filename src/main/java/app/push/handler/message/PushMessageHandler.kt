/*
 * A MessagingManager handler for JPush custom messages that keeps no state and writes each
 * message's string form to the info log.
 */
package app.push.handler.message

import android.content.Context
import app.base.common.core.support.log.Logger2
import app.core.modules.services.center.MessagingManager
import app.push.bridge.PushSdk
import cn.jpush.android.api.CustomMessage

/** The app's push message handler: logs each push message under the push SDK's tag and takes it. */
class PushMessageHandler : MessagingManager.Handler {
    override fun handle(context: Context, message: CustomMessage): Boolean {
        Logger2.logInfo(PushSdk.LOG_TAG, "push message " + message)
        // Returns true for every message, so the handler never declines one.
        return true
    }
}
