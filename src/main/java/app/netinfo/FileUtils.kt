/*
 * Wraps java.io.File checks, size totals and deletions behind null-tolerant methods, and the
 * String overloads turn their path into a File through toFileOrNull before forwarding to the File
 * version. Sizing goes through getSize, which picks computeDirSize for directories and getFileSize
 * otherwise. Clearing goes through clearDirectoryFiltered, which deletes the accepted children of
 * a directory but keeps the directory itself, while delete removes a plain file or a whole tree.
 * Availability checks fall back from File.exists to opening the same string as a URI through the
 * ContentResolver.
 */
package app.netinfo

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.zc.dc.ORIM
import java.io.File
import java.io.FileFilter
import java.io.FileNotFoundException
import java.io.IOException
import com.zc.dc.ORIM as StringDecoder

object FileUtils {

    /**
     * Accepts every entry, so clearDirectory removes all files and subdirectories of the target.
     */
    class AcceptAllFilter : FileFilter {
        override fun accept(file: File?): Boolean = true
    }

    /**
     * Accepts only regular files, so clearFilesOnly leaves subdirectories and their contents in
     * place.
     */
    class FileOnlyFilter : FileFilter {
        override fun accept(file: File): Boolean = file.isFile
    }

    /**
     * Returns the external storage root only when the storage state equals the string from
     * StringDecoder.decrypt; any other state yields an empty string, never null.
     */
    fun getExternalStoragePath(): String {
        return if (Environment.getExternalStorageState() == StringDecoder.decrypt(
                byteArrayOf(),
                33
            )
        )
            Environment.getExternalStorageDirectory().absolutePath else ""
    }

    fun getCacheDirectory(context: Context): File {
        return context.externalCacheDir ?: context.cacheDir
    }

    /**
     * Names a file inside getCacheDirectory, so it sits in the external cache when one exists; the
     * file itself is not created here.
     */
    fun getAppCacheFile(context: Context): File {
        return File(
            getCacheDirectory(context),
            ORIM.decrypt(
                byteArrayOf(),
                240
            )
        )
    }

    /**
     * Reports 0 for null, missing or non-regular files, so callers can add the result without
     * checks.
     */
    private fun getFileSize(file: File?): Long {
        return if (file != null && isRegularFile(file)) file.length() else 0
    }

    fun getSizeByPath(str: String?): Long {
        return getSize(toFileOrNull(str))
    }

    fun getSize(file: File?): Long {
        // A missing path is not a directory, so it falls to getFileSize and gives 0.
        return if (file == null) 0 else if (file.isDirectory) computeDirSize(file) else getFileSize(
            file
        )
    }

    fun isRegularFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    fun isRegularFilePath(str: String?): Boolean {
        return isRegularFile(toFileOrNull(str))
    }

    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    fun isDirectoryPath(str: String?): Boolean {
        return isExistingDirectory(toFileOrNull(str))
    }

    fun clearDirectoryByPath(str: String?): Boolean {
        return clearDirectory(toFileOrNull(str))
    }

    fun clearFilesOnlyByPath(str: String?): Boolean {
        return clearFilesOnly(toFileOrNull(str))
    }

    fun clearDirectory(file: File?): Boolean {
        return clearDirectoryFiltered(file, AcceptAllFilter())
    }

    fun clearDirectoryFilteredByPath(str: String?, fileFilter: FileFilter?): Boolean {
        return clearDirectoryFiltered(
            toFileOrNull(str),
            fileFilter
        )
    }

    fun clearFilesOnly(file: File?): Boolean {
        return clearDirectoryFiltered(file, FileOnlyFilter())
    }

    fun delete(str: String?): Boolean {
        return delete(toFileOrNull(str))
    }

    fun delete(file: File?): Boolean {
        // A missing path is not a directory and goes to deleteRegularFile, where it counts as
        // deleted; null and directories go to deleteRecursively, which returns false for null.
        return if (file != null && !file.isDirectory) deleteRegularFile(file) else deleteRecursively(
            file
        )
    }

    /**
     * Null and the empty string both give null, so every String entry point returns its null-File
     * result for them, such as 0 or false.
     */
    fun toFileOrNull(str: String?): File? {
        return if (str != null && str.isNotEmpty()) File(str) else null
    }

    fun isPathAvailable(context: Context, path: String): Boolean {
        val file = toFileOrNull(path)
        // A path that fails File.exists can still count as available when the same string opens as
        // a URI.
        return if (file != null) file.exists() || canAccessUri(context, path) else false
    }

    fun isFileAvailable(context: Context, file: File): Boolean {
        return if (file.exists()) true else isPathAvailable(context, file.absolutePath)
    }

    // Probes the path as a content URI; only done on API 29 and above.
    private fun canAccessUri(context: Context, str: String): Boolean {
        if (Build.VERSION.SDK_INT < 29) {
            return false
        }
        try {
            // Only whether the descriptor opens matters; it is closed at once, and a failure to
            // close does not change the result.
            val openAssetFileDescriptor = context.contentResolver.openAssetFileDescriptor(Uri.parse(str), ORIM.decrypt(byteArrayOf(), 129))
            if (openAssetFileDescriptor == null) {
                return false
            }
            try {
                openAssetFileDescriptor.close()
            } catch (ignored: IOException) {
            }
            return true
        } catch (notFound: FileNotFoundException) {
            return false
        }
    }

    /**
     * Adds File.length of every file in the tree, recursing into subdirectories; a null listFiles
     * adds nothing. For example, a directory with a 10-byte file and a subdirectory holding a
     * 5-byte file totals 15.
     */
    private fun computeDirSize(file: File): Long {
        var total: Long = 0
        if (!isExistingDirectory(file)) {
            return 0
        }
        val listFiles = file.listFiles()
        if (listFiles != null) {
            for (child in listFiles) {
                total += if (child.isDirectory) computeDirSize(child) else child.length()
            }
        }
        return total
    }

    /**
     * Returns true when the target is missing or empty and false for null arguments or a
     * non-directory. It stops at the first child that fails to delete, so children deleted before
     * it stay deleted. Accepted children that are neither file nor directory are skipped.
     */
    fun clearDirectoryFiltered(file: File?, fileFilter: FileFilter?): Boolean {
        if (file == null || fileFilter == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val listFiles = file.listFiles()
        if (listFiles == null || listFiles.isEmpty()) {
            return true
        }
        for (child in listFiles) {
            if (fileFilter.accept(child)) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory && !deleteRecursively(child)) {
                    return false
                }
            }
        }
        return true
    }

    private fun deleteRegularFile(file: File?): Boolean {
        // A missing file counts as success; an existing directory returns false without being
        // touched.
        return file != null && (!file.exists() || file.isFile && file.delete())
    }

    /**
     * Empties the directory depth-first before deleting it, because File.delete fails on a
     * non-empty directory; a failure partway leaves the rest of the tree in place.
     */
    private fun deleteRecursively(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (!file.exists()) {
            return true
        }
        if (!file.isDirectory) {
            return false
        }
        val listFiles = file.listFiles()
        if (listFiles != null && listFiles.isNotEmpty()) {
            for (child in listFiles) {
                if (child.isFile) {
                    if (!child.delete()) {
                        return false
                    }
                } else if (child.isDirectory && !deleteRecursively(child)) {
                    return false
                }
            }
        }
        return file.delete()
    }
}
