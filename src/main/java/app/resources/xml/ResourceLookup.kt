/*
 * Resolves a string resource by name in the app's package and returns it as a boolean, an int or a
 * string, mapping any failure to false, -1 or an empty string.
 */
package app.resources.xml

import android.content.Context
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

object ResourceLookup {

    fun getBoolean(context: Context, name: String): Boolean = try {
        val id = context.resources.getIdentifier(name, ORIM.decrypt(byteArrayOf(), 165), context.packageName)
        context.resources.getString(id).toBoolean()
    } catch (_: Exception) {
        false
    }

    fun getInt(context: Context, name: String): Int = try {
        val id = context.resources.getIdentifier(name, StringDecoder.decode(byteArrayOf(), 246), context.packageName)
        // Text that does not parse, such as "12a", also gives -1, the same result as a missing
        // resource.
        context.resources.getString(id).toIntOrNull() ?: -1
    } catch (_: Exception) {
        -1
    }

    fun getString5(context: Context, name: String): String = try {
        val id = context.resources.getIdentifier(name, ORIM.decrypt(byteArrayOf(), 109), context.packageName)
        context.resources.getString(id)
    } catch (_: Exception) {
        ""
    }
}
