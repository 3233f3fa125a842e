/*
 * Formats byte counts into tiered display strings, hashes a file's bytes into a lowercase hex
 * string, copies files, and builds, checks, measures and deletes paths. Every format pattern,
 * label, path segment and algorithm name comes from a call on ORIM, which StringDecoder only
 * aliases through the import. The path builders form a chain: getExternalStorageRoot feeds
 * getAppRootPath, which feeds resolveAppChildPath and resolveExternalPath, and an empty string at
 * any step becomes the result. The String overloads go through toFileOrNull, so a null or empty
 * path becomes a null File and takes that method's null branch. The object holds no mutable state.
 */
package app.network

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * 文件相关工具
 */
object FileHelper {

    @JvmField
    val TAG = ORIM.decrypt(byteArrayOf(), 79)

    /**
     * 文件转换大小
     */
    fun formatSize(size: Long): String {

        // Below 1000 the raw byte count is formatted. Values from 1000 upward fall to the next
        // branch, so 1000 bytes is passed on as 1000 / 1024 = 0.9765625.
        if (size < 1000) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 120), size)

        // Each unit has three tiers: under 10 and under 100 units pass a Float, and under 1000
        // units pass a truncated Int. For example, 5000 passes 4.8828125 here.
        if (size < 10 * 1024) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 63), size / (1024.0f))
        if (size < 100 * 1024) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 135), size / (1024.0f))
        // Only this tier truncates to an Int, so 1023999 bytes passes 999, not 999.999.
        if (size < 1000 * 1024) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 87), (size / (1024.0f)).toInt())

        if (size < 10 * 1024 * 1024) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 115), size / (1024.0f) / 1024)
        if (size < 100 * 1024 * 1024) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 5), size / (1024.0f) / 1024)
        if (size < 1000 * 1024 * 1024) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 24), (size / (1024.0f) / 1024).toInt())

        // Converting the last factor to Long makes the whole product a Long. The Int part before
        // it is at most 1000 * 1024 * 1024 = 1048576000, which still fits in an Int.
        if (size < 10 * 1024 * 1024 * 1024.toLong()) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 149), size / (1024.0f) / 1024 / 1024)
        if (size < 100 * 1024 * 1024 * 1024.toLong()) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 14), size / (1024.0f) / 1024 / 1024)
        // Sizes of 1000 * 1024^3 bytes and above pass a Float count of the next unit, and there
        // are no further tiers.
        return if (size < 1000 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 255), (size / (1024.0f) / 1024 / 1024).toInt()) else String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 82), size / (1024.0f) / 1024 / 1024 / 1024)
    }

    /**
     * 文件转换大小
     */
    fun formatSizeSimple(size: Long): String {

        // Same thresholds and arithmetic as formatSize, with only the pattern strings differing,
        // so tier boundaries stay matched only if both functions change together.
        if (size < 1000) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 189), size)

        if (size < 10 * 1024) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 90), size / (1024.0f))
        if (size < 100 * 1024) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 151), size / (1024.0f))
        if (size < 1000 * 1024) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 183), (size / (1024.0f)).toInt())

        if (size < 10 * 1024 * 1024) return String.format(Locale.getDefault(), ORIM.decrypt(byteArrayOf(), 176), size / (1024.0f) / 1024)
        if (size < 100 * 1024 * 1024) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 219), size / (1024.0f) / 1024)
        if (size < 1000 * 1024 * 1024) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 29), (size / (1024.0f) / 1024).toInt())

        if (size < 10 * 1024 * 1024 * 1024.toLong()) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 237), size / (1024.0f) / 1024 / 1024)
        if (size < 100 * 1024 * 1024 * 1024.toLong()) return String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 236), size / (1024.0f) / 1024 / 1024)
        return if (size < 1000 * 1024 * 1024 * 1024.toLong()) String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 8), (size / (1024.0f) / 1024 / 1024).toInt()) else String.format(Locale.getDefault(), StringDecoder.decode(byteArrayOf(), 18), size / (1024.0f) / 1024 / 1024 / 1024)
    }

    /**
     * 描述文件大小
     */
    fun describeSize(size: Long): String {
        // Picks one of five fixed strings by magnitude without formatting any number. The bounds
        // are 1000, 1024000, 1048576000 and that value times 1024 as a Long, so 2000 falls in the
        // second band.
        return if (size < 1000) ORIM.decrypt(byteArrayOf(), 76)
        else if (size < 1024000) StringDecoder.decode(byteArrayOf(), 233)
        else if (size < 1024000 * 1024) StringDecoder.decode(byteArrayOf(), 142)
        else if (size < ((1024000 * 1024).toLong()) * 1024) ORIM.decrypt(byteArrayOf(), 126)
        else ORIM.decrypt(byteArrayOf(), 28)
    }

    /**
     * 文件内容摘要（十六进制字符串）
     */
    fun getFileDigest(path: String?): String {
        // Hex text is appended only after the whole file has been digested, so any caught failure
        // returns an empty string.
        val buff = StringBuilder()
        val fis: FileInputStream
        try {
            fis = FileInputStream(File(path))
            // An unknown algorithm name throws NoSuchAlgorithmException, which is caught below.
            val md = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(114, 56, 118, 56, 10), 33))
            // Reads in 10 KB chunks so a large file is never held in memory whole.
            val buff1 = ByteArray(1024 * 10)
            var len = 0
            while (true) {
                len = fis.read(buff1)
                if (len == -1) {
                    break
                }
                // Only the first len bytes are fed, because the last read usually fills just part
                // of the buffer.
                md.update(buff1, 0, len)
            }
            fis.close()
            val bt = md.digest()
            for (i in bt.indices) {
                // Masking with 0xFF removes sign extension: byte -1 becomes 255 and prints "ff"
                // instead of "ffffffff".
                var tmp = Integer.toHexString(0xFF and bt[i].toInt())
                // Pads single digits so every byte takes two characters, e.g. 10 prints "a" and
                // becomes "0a". The result is therefore twice as long as the digest.
                if (tmp.length == 1) {
                    tmp = "0$tmp"
                }
                buff.append(tmp)
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return buff.toString()
    }

    /**
     * 拷贝静态文件
     */
    fun copyFile(oldPath: String, newPath: String): Boolean {
        try {
            val oldFile = File(oldPath)
            // A missing, non-regular or unreadable source returns false before any destination
            // file is created.
            if (!oldFile.exists() || !oldFile.isFile || !oldFile.canRead()) {
                return false
            }
            val inputStream = FileInputStream(oldPath)
            // FileOutputStream with one argument truncates an existing destination, so the copy
            // replaces its contents.
            val fileOutputStream = FileOutputStream(newPath)
            val buffer = ByteArray(1024)
            while (true) {
                val byteRead = inputStream.read(buffer)
                if (-1 == byteRead) {
                    break
                }
                fileOutputStream.write(buffer, 0, byteRead)
            }
            inputStream.close()
            fileOutputStream.flush()
            fileOutputStream.close()
            return true
        } catch (e: Exception) {
            // Any exception from opening, reading or writing is passed to Logger2.logDebug with
            // its message appended, and the method then falls through to return false.
            Logger2.logDebug(StringDecoder.decode(byteArrayOf(), 96), ORIM.decrypt(byteArrayOf(), 10) + e.message)
        }

        return false
    }

    /**
     * APP文件路径获取
     */
    fun buildAppPath(childStr: String): String {
        // Joins fixed segments around childStr without checking storage state, unlike
        // resolveAppChildPath, and the result is never empty.
        return (ORIM.decrypt(byteArrayOf(), 92) + File.separatorChar
                + ORIM.decrypt(byteArrayOf(), 59) + File.separatorChar
                + childStr + File.separatorChar
                + ORIM.decrypt(byteArrayOf(), 118))
    }

    /**
     * 应用根目录
     */
    fun getAppRootPath(): String {
        val sdcardPath = getExternalStorageRoot()
        // Returns "" when getExternalStorageRoot gives no root, and both resolve functions test
        // for that empty string.
        return if (sdcardPath.isNotEmpty()) sdcardPath + File.separatorChar + StringDecoder.decode(byteArrayOf(), 111) + File.separatorChar + ORIM.decrypt(byteArrayOf(), 223) else ""
    }

    /**
     * 应用根目录下的子目录路径
     */
    fun resolveAppChildPath(childStr: String): String {
        val appDir = getAppRootPath()
        // Adds a trailing fixed segment after childStr. An empty root yields "" rather than a
        // relative path.
        return if (appDir.isNotEmpty()) appDir + File.separatorChar + childStr + File.separatorChar + StringDecoder.decode(byteArrayOf(), 186) else ""
    }

    /**
     * 外部SD卡根目录
     */
    fun getExternalStorageRoot(): String {
        val state = Environment.getExternalStorageState()
        // Returns the absolute root only when the storage state equals the expected string, and ""
        // otherwise.
        return if (state == ORIM.decrypt(byteArrayOf(), 66)) Environment.getExternalStorageDirectory().absolutePath else ""
    }

    /**
     * 应用根目录下的子路径
     */
    fun resolveExternalPath(subPath: String): String {
        val appDir = getAppRootPath()
        // Unlike resolveAppChildPath, subPath is appended as given with no trailing segment.
        return if (appDir.isNotEmpty()) appDir + File.separatorChar + subPath else ""
    }

    /**
     * String 路径转 File（无效则返回 null）
     */
    fun toFileOrNull(path: String?): File? {
        // Treats null and "" alike, so callers need only one null branch for both.
        return if (path != null && path.isNotEmpty()) File(path) else null
    }

    // ==========================================
    // 文件存在性检查
    // ==========================================

    /**
     * File 是否存在且是普通文件
     */
    fun isRegularFile(file: File?): Boolean {
        return file != null && file.exists() && file.isFile
    }

    /**
     * File 是否存在且是目录
     */
    fun isExistingDirectory(file: File?): Boolean {
        return file != null && file.exists() && file.isDirectory
    }

    /**
     * String 路径上是否存在普通文件
     */
    fun isFilePath(path: String?): Boolean {
        return isRegularFile(toFileOrNull(path))
    }

    /**
     * String 路径上是否存在目录
     */
    fun isDirectoryPath(path: String?): Boolean {
        return isExistingDirectory(toFileOrNull(path))
    }

    /**
     * An existing path returns true at once; only a missing path is retried as a content Uri.
     */
    fun isFileAvailable(context: Context, file: File): Boolean {
        return when {
            file.exists() -> true
            else -> isPathAvailable(context, file.absolutePath)
        }
    }

    fun isPathAvailable(context: Context, path: String): Boolean {
        // The ?: return gives false for null or empty text before any Uri parsing.
        val file = toFileOrNull(path) ?: return false
        if (file.exists()) return true

        // Android 10+ 上路径可能是 content Uri，尝试通过 ContentResolver 打开
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                // A non-null descriptor shows the Uri can be opened in this mode. It is closed at
                // once, and a failure to close is ignored because the check has already succeeded.
                val f = context.contentResolver.openAssetFileDescriptor(Uri.parse(path), ORIM.decrypt(byteArrayOf(-14), 124))
                if (f != null) {
                    try {
                        f.close()
                    } catch (e: IOException) {
                    }

                    return true
                }
                return false
            } catch (e: FileNotFoundException) {
                return false
            }

        }

        // Below API 29 a path that does not exist as a file counts as unavailable.
        return false
    }

    // ==========================================
    // 大小 / 删除
    // ==========================================

    /**
     * 文件或目录大小（File 重载）
     */
    fun getSize(file: File?): Long {
        if (file == null) return 0L
        // A missing path is not a directory, so it goes to fileSize and yields 0.
        return if (file.isDirectory) getDirectorySize(file) else fileSize(file)
    }

    /**
     * 文件或目录大小（String 重载）
     */
    fun getPathSize(path: String?): Long {
        return getSize(toFileOrNull(path))
    }

    private fun fileSize(file: File): Long {
        return if (isRegularFile(file)) file.length() else 0L
    }

    private fun getDirectorySize(dir: File?): Long {
        if (!isExistingDirectory(dir)) return 0L
        // The !! holds because isExistingDirectory returns true only for a non-null File.
        val files = dir!!.listFiles()
        var size: Long = 0
        // listFiles returns null on an I/O error, which is reported as 0, the same as an empty
        // directory.
        if (files == null || files.size == 0) return size
        for (file in files) {
            // Sums file lengths depth-first. Files of 10 and 20 bytes plus a subfolder holding 5
            // bytes give 35.
            size += if (file.isDirectory) getDirectorySize(file) else file.length()
        }
        return size
    }

    fun delete(path: String?): Boolean {
        return delete(toFileOrNull(path))
    }

    /**
     * 删除单个文件/目录（通用 - 递归删除目录）
     */
    fun delete(file: File?): Boolean {
        if (file == null) return false
        // A path that does not exist is not a directory, so it reaches deleteRegularFile, which
        // reports true.
        return if (file.isDirectory) deleteRecursively(file) else deleteRegularFile(file)
    }

    // 单文件删除（仅文件，不递归）
    private fun deleteRegularFile(file: File?): Boolean {
        // A missing entry counts as deleted. An existing entry that is not a plain file, or that
        // fails to delete, returns false.
        return file != null && (!file.exists() || (file.isFile && file.delete()))
    }

    // 递归删除整个目录树（含子目录）
    private fun deleteRecursively(dir: File?): Boolean {
        if (dir == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val children = dir.listFiles()
        if (children != null && children.size != 0) {
            for (child in children) {
                if (child.isFile) {
                    // Stops at the first child that fails, leaving later children in place and not
                    // undoing earlier deletions.
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        // The directory itself is deleted last, because File.delete fails on a non-empty
        // directory.
        return dir.delete()
    }

    // ==========================================
    // 缓存清理
    // ==========================================

    /**
     * 清空目录下的所有内容
     */
    fun clearDirectory(dir: File?): Boolean = deleteFiltered(dir, AcceptAllFilter())

    fun clearDirectory(path: String?): Boolean = clearDirectory(toFileOrNull(path))

    /**
     * 清理目录下所有文件（不递归子目录）
     */
    fun clearFiles(dir: File?): Boolean = deleteFiltered(dir, FileOnlyFilter())

    fun clearFiles(path: String?): Boolean = clearFiles(toFileOrNull(path))

    fun deleteFiltered(path: String?, filter: FileFilter?): Boolean = deleteFiltered(toFileOrNull(path), filter)

    /**
     * 根据 FileFilter 清理目录（核心方法）
     *
     * 注意：传入的 dir 本身不会被删除，只清空其下满足 filter 的文件。
     *       要删除 dir 自身请用 [delete] 或 [deleteRecursively]。
     */
    fun deleteFiltered(dir: File?, filter: FileFilter?): Boolean {
        // Null arguments return false, while a missing directory returns true because nothing
        // needs clearing.
        if (dir == null || filter == null) return false
        if (!dir.exists()) return true
        if (!dir.isDirectory) return false
        val children = dir.listFiles()
        if (children == null || children.size == 0) return true  // 空目录也算成功
        for (child in children) {
            // The filter is tested only on direct children. An accepted subdirectory is removed
            // whole, whatever its contents.
            if (filter.accept(child)) {
                if (child.isFile) {
                    // Returns false at the first failed deletion and keeps whatever was already
                    // removed.
                    if (!child.delete()) return false
                } else if (child.isDirectory) {
                    if (!deleteRecursively(child)) return false
                }
            }
        }
        return true
    }

    // 接受所有
    class AcceptAllFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Accepting every entry lets clearDirectory empty dir, subdirectories included.
            return true
        }
    }

    // 仅接受文件
    class FileOnlyFilter : FileFilter {
        override fun accept(pathname: File): Boolean {
            // Directories are rejected, so clearFiles removes only direct child files and leaves
            // subdirectories and their contents.
            return pathname.isFile
        }
    }
}
