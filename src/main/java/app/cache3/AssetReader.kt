/*
 * Reads a whole asset file into a String by copying it in 1024-byte chunks until read returns -1.
 * Any failure while opening or reading gives null, and the finally block closes both streams.
 */
package app.cache3

import android.content.Context
import java.io.ByteArrayOutputStream
import java.io.InputStream

object AssetReader {
    fun readAsset(context: Context, fileName: String): String? {
        var input: InputStream? = null
        var output: ByteArrayOutputStream? = null
        try {
            input = context.assets.open(fileName)
            output = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var length: Int
            while (true) {
                length = input.read(buffer)
                if (length == -1) break
                output.write(buffer, 0, length)
            }
            // The collected bytes are decoded with the platform default charset.
            return output.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                output?.close()
                input?.close()
            } catch (e: Exception) {
            }
        }
    }
}
