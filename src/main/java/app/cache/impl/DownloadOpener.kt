/*
 * Listens for DownloadManager completion broadcasts and opens the finished file in a viewer app,
 * but only for ids that EventRecorder enqueued. register starts listening; later calls do nothing
 * while a receiver exists.
 */
package app.cache.impl

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Opens what [EventRecorder] downloaded once the DownloadManager reports it complete. */
class DownloadOpener(context: Context) {
    /**
     * The application context is kept so the receiver is not tied to an activity; the fallback
     * covers a context that has none.
     */
    private val context: Context = context.applicationContext ?: context
    private var receiver: BroadcastReceiver? = null

    fun register() {
        if (receiver != null) return
        receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                // -1 is the default for an absent extra, so such broadcasts are dropped before the
                // ownership check.
                if (id != -1L && EventRecorder.isOwnDownload(id)) open(id)
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED)
    }

    private fun open(id: Long) {
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A download with no file uri, such as a failed one, is skipped.
        val uri = manager.getUriForDownloadedFile(id) ?: return
        val view = Intent(Intent.ACTION_VIEW).setDataAndType(uri, manager.getMimeTypeForDownloadedFile(id))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
