/*
 * Starts a download of the given URL as a WorkScheduler task and returns the Long that schedule
 * gives back.
 */
package app.lifecycle2

import android.content.Context
import app.download.worker.WorkScheduler

/** The ad cache's downloads (an advertised app's package) through the app's download scheduler. */
class TaskDownloadService {
    fun download(context: Context, url: String): Long =
        WorkScheduler.getInstance(context).schedule(WorkScheduler.TaskOptions(url))
}
