/*
 * Opens a file in another app from either a file URI or a plain path. bootstrap first tries to
 * read the input as a file URI and falls back to using the string itself as the path. toContentUri
 * then chooses a FileProvider content URI on API 24 and up, or a raw file URI below that. The
 * intent carries a read grant and a new-task flag, so any context can start it.
 */
package app.databinding3

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.core.net.toFile
import com.zc.dc.ORIM
import app.util.debug.Logger2
import com.zc.dc.ORIM as StringDecoder
import java.io.File

class FileUriOpener : Bootstrapper {
    private fun toContentUri(
        context: Context,
        path: String,
    ): Uri {
        val file = File(path)
        val fileUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority is the package name plus a decoded suffix; getUriForFile throws if
                // no declared FileProvider with that authority covers the file.
                FileProvider.getUriForFile(context, context.packageName + StringDecoder.decode(byteArrayOf(), 183), file)
            } else {
                Uri.fromFile(file)
            }
        return fileUri
    }

    override fun bootstrap(
        context: Context,
        pathOrUri: String,
    ) {
        Logger2.debug(StringDecoder.decode(byteArrayOf(), 225) + pathOrUri)
        val maybePath =
            try {
                val uri = Uri.parse(pathOrUri)
                uri.toFile()
            } catch (ignore: Exception) {
                null
            }
        val path =
            if (maybePath != null) {
                maybePath.absolutePath
            } else {
                pathOrUri
            }
        val intent = Intent(ORIM.decode(byteArrayOf(), 23))
        // Android 7.0（API Level 24）及以上通过 FileProvider 获取 uri
        val contentUri = toContentUri(context, path)
        intent.setDataAndType(contentUri, StringDecoder.decode(byteArrayOf(), 190))
        // Assigning flags replaces any earlier ones, so the new-task flag has to be added after
        // this line.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
