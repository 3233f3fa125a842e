/*
 * Implements WebProvider by creating and registering one DownloadOpener on the first init that
 * gets a non-null context, while openUrl and fetchPage hand their URL to EventRecorder without
 * using it.
 */
package app.cache.impl

import android.content.Context
import app.cache.WebProvider
import io.reactivex.rxjava3.core.Single

class CacheServiceImpl : WebProvider {
    private var store: DownloadOpener? = null

    override fun init(context: Context?) {
        if (context == null) {
            return
        }
        // Later init calls skip this, so register runs only once per instance.
        if (store == null) {
            store = DownloadOpener(context)
            store!!.register()
        }
    }

    override fun openUrl(url: String) {
        EventRecorder.startDownload(url)
    }

    override fun fetchPage(url: String): Single<WebProvider.Result2> {
        return EventRecorder.fetchDownloadInfo(url)
    }
}
