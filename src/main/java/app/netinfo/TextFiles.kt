/*
 * Reads and writes whole text files and app assets as strings, with readStream doing the buffering
 * for both readers. readFileText and writeFileText log the path first and reject empty paths, and
 * they report read and write errors by printing the stack trace and returning null or false.
 * readAsset reads through ApplicationHolder.context.assets. readFileText checks the file with
 * FileUtils.isFileAvailable before opening it.
 */
package app.netinfo

import app.base.common.core.support.log.Logger2
import com.zc.dc.ORIM
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import com.zc.dc.ORIM as StringDecoder

object TextFiles {
    /**
     * JvmField exposes the tag as a static field to Java callers.
     */
    @JvmField
    val TAG: String = StringDecoder.decrypt(byteArrayOf(), 210)

    /**
     * Copies the stream into memory in 1024-byte chunks until read returns -1, then decodes it
     * with ByteArrayOutputStream.toString, which uses the platform default charset. Returns null
     * on any read error, and leaves the input stream open for the caller to close.
     */
    fun readStream(inputStream: InputStream): String? {
        var fileOutputStream: ByteArrayOutputStream? = null
        try {
            val temp = ByteArray(1024)
            var size: Int
            fileOutputStream = ByteArrayOutputStream()
            while (inputStream.read(temp).also { size = it } != -1) {
                fileOutputStream.write(temp, 0, size)
            }
            return fileOutputStream.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                fileOutputStream?.close()
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun readFileText(filePath: String): String? {
        Logger2.logError(StringDecoder.decrypt(byteArrayOf(), 231), ORIM.decrypt(byteArrayOf(), 174) + filePath)
        // Returns null for an empty path, an unavailable file or a read error; the stream is
        // closed inside the try and again in finally, and the second close covers the error path.
        return if (filePath.isEmpty()) {
            Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 211), ORIM.decrypt(byteArrayOf(), 172))
            null
        } else {
            val cacheDir = ApplicationHolder.context
            val file = File(filePath)
            // isFileAvailable can accept a path through the URI probe that File.exists rejects; if
            // FileInputStream then cannot open it, the catch returns null.
            if (!FileUtils.isFileAvailable(cacheDir, file)) {
                Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 141), StringDecoder.decrypt(byteArrayOf(), 41))
                return null
            }
            var fileInputStream: FileInputStream? = null
            try {
                fileInputStream = FileInputStream(file)
                val readStream = readStream(fileInputStream)
                try {
                    fileInputStream.close()
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
                readStream
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                try {
                    fileInputStream?.close()
                } catch (e22: Exception) {
                    e22.printStackTrace()
                }
            }
        }
    }

    /**
     * Overwrites the file with the UTF-8 bytes of strc, creating missing parent directories first.
     * createNewFile runs outside the try, so its IOException reaches the caller instead of giving
     * false.
     */
    @Throws(IOException::class)
    fun writeFileText(filePath: String, strc: String): Boolean {
        Logger2.logError(ORIM.decrypt(byteArrayOf(), 168), StringDecoder.decrypt(byteArrayOf(), 175) + filePath)
        if (filePath.isEmpty()) {
            Logger2.logDebug(StringDecoder.decrypt(byteArrayOf(), 195), StringDecoder.decrypt(byteArrayOf(), 138))
            return false
        }
        val f: File
        val fileOutputStream: FileOutputStream
        f = File(filePath)
        if (!f.exists()) {
            val parentFile = f.parentFile
            parentFile?.mkdirs()
            f.createNewFile()
        }
        var fileOutputStream1: FileOutputStream? = null
        return try {
            // Passing false for append replaces existing contents instead of extending them.
            fileOutputStream = FileOutputStream(f, false)
            fileOutputStream1 = fileOutputStream
            val bytes: ByteArray = strc.toByteArray(Charsets.UTF_8)
            fileOutputStream.write(bytes)
            try {
                fileOutputStream.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                if (fileOutputStream1 != null) {
                    fileOutputStream1.close()
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
    }

    /**
     * The path is resolved inside the app's assets; a missing asset throws inside the try and
     * gives null.
     */
    fun readAsset(assetPath: String): String? {
        var inputStream: InputStream? = null
        try {
            inputStream = ApplicationHolder.context.assets.open(assetPath)
            val readStream = readStream(inputStream)
            try {
                inputStream.close()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            return readStream
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
            } catch (e22: Exception) {
                e22.printStackTrace()
            }
        }
        return null
    }
}
