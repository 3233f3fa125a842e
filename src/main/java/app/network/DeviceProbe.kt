package app.network

import android.content.Context
import com.zc.dc.ORIM as StringDecoder
import java.io.File
import okio.buffer
import okio.source

object DeviceProbe {

    /**
     * Returns the process name of the current process.
     */
    fun currentProcessName(): String {
        val pid = android.os.Process.myPid()
        return readProcessName(pid)
    }

    /**
     * Reads the process name for [pid] and trims identifier-ignorable characters;
     * returns an empty string when it cannot be read.
     */
    fun readProcessName(pid: Int): String {
        val path = StringDecoder.decrypt(byteArrayOf(), 130) + pid + StringDecoder.decrypt(byteArrayOf(), 238)
        var raw: String? = null
        try {
            raw = File(path).source().buffer().use { it.readUtf8() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return raw?.trim { it.isIdentifierIgnorable() } ?: ""
    }

    /** True when the context's package name differs from [packageName]. */
    fun isOtherPackage(context: Context, packageName: String): Boolean {
        return context.packageName != packageName
    }

    /**
     * Returns the text after the first ':' of [token], or an empty string when
     * there is no ':' or it is the first character.
     */
    fun textAfterColon(token: String): String {
        if (token.isEmpty()) return ""
        val idx = token.indexOf(':')
        return if (idx > 0) token.substring(idx + 1) else ""
    }
}
