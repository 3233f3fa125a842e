/*
 * Starts downloads for web pages through the system DownloadManager and keeps a url-to-id map that
 * other code queries. fetchDownloadInfo reads a download's status, and DownloadOpener asks
 * isOwnDownload before opening a finished file. The map lasts for the process and is guarded by
 * this object's lock.
 */
package app.cache.impl

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import app.cache.WebProvider
import app.global.ApplicationHolder
import io.reactivex.rxjava3.core.Single

/** Downloads that web pages start, through the system DownloadManager; remembers which download each url is. */
object EventRecorder {
    /**
     * Entries are never removed, so each url is enqueued at most once per process.
     */
    private val downloads = HashMap<String, Long>()

    private fun manager(): DownloadManager =
        ApplicationHolder.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** Starts downloading the url (once; a url already downloading is left as it is). */
    @JvmStatic
    @Synchronized
    fun startDownload(url: String) {
        if (downloads.containsKey(url)) return
        val request = DownloadManager.Request(Uri.parse(url))
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        downloads[url] = manager().enqueue(request)
    }

    /** The download's DownloadManager status (8 = successful) and its reason, or -1 for a url never downloaded. */
    @JvmStatic
    fun fetchDownloadInfo(url: String): Single<WebProvider.Result2> = Single.fromCallable {
        // Only the map lookup holds the lock; the cursor query runs outside it, so a slow query
        // does not block startDownload.
        val id = synchronized(this) { downloads[url] } ?: return@fromCallable WebProvider.Result2(-1, url)
        manager().query(DownloadManager.Query().setFilterById(id)).use { cursor ->
            if (!cursor.moveToFirst()) return@fromCallable WebProvider.Result2(-1, url)
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON))
            // On a found row, the second field carries the reason number as text instead of the
            // url.
            WebProvider.Result2(status, reason.toString())
        }
    }

    @JvmStatic
    @Synchronized
    fun isOwnDownload(id: Long): Boolean = downloads.containsValue(id)
}
