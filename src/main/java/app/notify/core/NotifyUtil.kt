/*
 * Posts the one ongoing notification on a low-importance channel, creating the channel first on
 * each post, and keeps in-memory state for the process: promo listeners that deliver fans a list
 * out to, and a key-ordered widget map filled by registerWidgets. Listeners are never removed.
 */
package app.notify.core

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.pineapple.weather.R

/**
 * The resident notification: one ongoing notification whose tap opens the launch screen, the listeners told
 * when a promo list is delivered, and the registry of the app's home-screen widgets.
 */
object NotifyUtil {
    const val CHANNEL_ID = "resident"
    const val NOTIFICATION_ID = 1001

    private val listeners = mutableListOf<(List<PromoList.Payload.PromoItem>) -> Unit>()

    /** The app's home-screen widgets by key: provider class name and preview image. */
    val widgets = LinkedHashMap<String, Pair<String, Int?>>()

    @JvmStatic
    fun createChannel(context: Context) {
        // Channels exist only from Android O, so earlier releases skip this and post without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // Created only when absent, so every post after the first reuses the existing channel.
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    @JvmStatic
    fun showNotification(context: Context, title: String?, text: String?, target: Class<*>?) {
        // Called on every post, so showNotification works without createChannel having been called
        // first.
        createChannel(context)
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
        if (target != null) {
            val intent = Intent(context, target).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Request code 0 with UPDATE_CURRENT means posts for the same target reuse one
            // PendingIntent; IMMUTABLE is required on newer Android releases.
            builder.setContentIntent(
                PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            )
        }
        try {
            // The fixed id 1001 means a new post replaces the shown notification instead of adding
            // another.
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build())
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted: the app goes on without its resident notification
        }
    }

    /** Registers the app's widgets: provider class names and preview images by widget key. */
    @JvmStatic
    fun registerWidgets(providers: Map<String, String>, previews: Map<String, Int>) {
        // A later call overwrites entries of the same key; a key with no preview gets null as its
        // image.
        providers.forEach { (key, provider) -> widgets[key] = provider to previews[key] }
    }

    @JvmStatic
    fun addListener(listener: (List<PromoList.Payload.PromoItem>) -> Unit) {
        listeners.add(listener)
    }

    /** Hands a delivered promo list to the listeners (an empty list is dropped). */
    @JvmStatic
    fun deliver(list: PromoList) {
        if (list.payload.items.isEmpty()) return
        // Iterates a copy, so a listener that adds listeners during delivery does not break the
        // loop; the new ones first hear the next list.
        listeners.toList().forEach { it(list.payload.items) }
    }
}
