/*
 * Routes URLs either to a callback or to an external activity. openUrl sends two schemes straight
 * to the callback and builds an intent for any other URL. The callback also runs when there is no
 * context or the launch throws. openInPackage checks on the IO dispatcher that a package is
 * installed, then starts a package-bound intent on Main. All three read the shared context field,
 * which starts as the application and is replaced by any context passed to openUrl.
 */
package app.databinding3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zc.dc.ORIM
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.global.ApplicationHolder
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM as StringDecoder

class IntentLauncher(private val callback: Consumer<Uri>) {
    // Result codes of openUrl.
    companion object {
        /**
         * Returned only after startActivity succeeded; in that case the callback is not called.
         */
        const val STATUS_UNHANDLED = 0
        /**
         * Returned for an empty or unparseable URL, a callback scheme, or when no context is
         * available.
         */
        const val STATUS_HANDLED = 1

        // Starting the activity failed.
        const val STATUS_FAILED = 2
    }

    fun logger(): Logger2.TaggedLogger {
        return Logger2.getLogger(ORIM.decode(byteArrayOf(), 225))
    }

    /**
     * Later calls to openInPackage and isPackageInstalled use whatever context openUrl last stored
     * here.
     */
    var context: Context? = ApplicationHolder.getApplication()

    fun matchesScheme(uri: Uri?): Boolean {
        if (uri == null) {
            return false
        }
        // A null scheme compares unequal to both decoded values, so a URI without a scheme gives
        // false.
        return (uri.scheme.equals(ORIM.decode(byteArrayOf(), 239), ignoreCase = true) ||
            uri.scheme.equals(StringDecoder.decode(byteArrayOf(), 8), ignoreCase = true))
    }

    suspend fun openInPackage(
        packageName: String,
        fullTargetUri: String,
    ): Boolean {
        // Returns false both when the package is missing and when there is no context, because a
        // null package manager makes the check false.
        if (!withContext(Dispatchers.IO) { isPackageInstalled(packageName) }) {
            return false
        }
        // The decoded prefix is prepended, and setPackage limits delivery to that one app.
        val uri = ORIM.decode(byteArrayOf(), 27) + fullTargetUri
        val intent = Intent(ORIM.decode(byteArrayOf(), 75))
        intent.setPackage(packageName)
        intent.setData(Uri.parse(uri))

        var flag = false
        // flag stays false when context is null or startActivity throws.
        withContext(Dispatchers.Main) {
            if (context != null) {
                // Starting from a non-activity context requires a new task.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                try {
                    context!!.startActivity(intent)
                    flag = true
                } catch (e: Exception) {
                    flag = false
                }
            }
        }
        return flag
    }

    suspend fun isPackageInstalled(packageName: String): Boolean {
        val packageManager = context?.getPackageManager()
        try {
            // getPackageInfo throws for an unknown package, which is caught and turned into false.
            return packageManager?.getPackageInfo(packageName, 0) != null
        } catch (e: Exception) {
            return false
        }
    }

    fun openUrl(
        url: String,
        context: Context? = null,
    ): Int {
        // An empty URL counts as handled, and the callback is never invoked.
        if (url.isEmpty()) {
            return STATUS_HANDLED
        }
        var uri: Uri? = null
        try {
            uri = Uri.parse(url)
        } catch (ignore: Exception) {
            logger().warnMsg(ORIM.decode(byteArrayOf(), 0) + url)
            return STATUS_HANDLED
        }
        logger().notice(StringDecoder.decode(byteArrayOf(), 179) + url)
        // uri is non-null here because a parse failure already returned.
        if (uri!!.scheme.equals(ORIM.decode(byteArrayOf(), 202), ignoreCase = true) ||
            uri.scheme.equals(ORIM.decode(byteArrayOf(), 153), ignoreCase = true)
        ) {
            callback.accept(uri)
            return STATUS_HANDLED
        } else {
            if (context != null) {
                this.context = WeakReference<Context>(context).get()
            }
            var result = STATUS_HANDLED
            if (this.context != null) {
                val intent = Intent(ORIM.decode(byteArrayOf(), 237))
                if (this.context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 251))
                intent.addCategory(StringDecoder.decode(byteArrayOf(), 0))
                intent.setData(uri)

                // This marks an attempted launch; it becomes FAILED if startActivity throws, for
                // example when no activity matches.
                result = STATUS_UNHANDLED
                try {
                    this.context!!.startActivity(intent)
                } catch (e: Exception) {
                    logger().trace(StringDecoder.decode(byteArrayOf(), 173) + url)
                    result = STATUS_FAILED
                }
            }
            // Example: with no context the result stays HANDLED and the callback runs; after a
            // failed launch the result is FAILED and the callback also runs.
            if (result != STATUS_UNHANDLED) {
                callback.accept(uri)
            }
            return result
        }
    }
}
