/*
 * Detects support by reading a system property through reflection and comparing it to a decoded
 * value. getBounds first tries its own dimension resource. When that yields zero pixels it falls
 * back to the base class lookup; otherwise it places the size with the inherited rotation mapping.
 */
package app.display.cutout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

class PropertySafeAreaProvider : DefaultSafeAreaProvider() {

    private val className = ORIM.decrypt(byteArrayOf(), 0xB9)

    override fun isSupported(context: Context): Boolean {
        val property = getSystemProperty(
            StringDecoder.decode(byteArrayOf(), 0x53),
            ORIM.decrypt(byteArrayOf(), 0x78)
        )
        return property == ORIM.decrypt(byteArrayOf(), 0x28)
    }

    override fun getBounds(context: Context): Rect {
        val resources = context.resources
        val identifier = resources.getIdentifier(
            ORIM.decrypt(byteArrayOf(), 0xCC),
            StringDecoder.decode(byteArrayOf(), 0x18),
            StringDecoder.decode(byteArrayOf(), 0x16)
        )

        val dimensionPixelSize = when {
            identifier > 0 -> context.resources.getDimensionPixelSize(identifier)
            else -> 0
        }

        // A missing resource (identifier 0) also takes the fallback branch, because its size is
        // treated as 0.
        return when (dimensionPixelSize == 0) {
            true -> super.getBounds(context)
            else -> insetsFromRotation(context, dimensionPixelSize)
        }
    }

    @SuppressLint("PrivateApi")
    fun getSystemProperty(name: String, defaultValue: String): String {
        try {
            val c = Class.forName(className)
            val get =
                c.getMethod(StringDecoder.decode(byteArrayOf(), 0xBA), String::class.java, String::class.java)
            return get.invoke(c, name, defaultValue) as String
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (t: Throwable) {
            // do nothing
        }
        return defaultValue
    }
}
