/*
 * Removes the resident notification by cancelling the id that notify.core's NotifyUtil uses,
 * through the application context, so no activity is needed.
 */
package app.home.common

import androidx.core.app.NotificationManagerCompat
import app.global.ApplicationHolder
import app.notify.core.NotifyUtil as ResidentNotification

/** The home screen's notification: [reset] takes the resident notification down. */
object NotifyUtil {
    @JvmStatic
    fun reset() {
        NotificationManagerCompat.from(ApplicationHolder.getApplication()).cancel(ResidentNotification.NOTIFICATION_ID)
    }
}
