/*
 * Reports support by calling a reflected class method with two flag values and answering true if
 * either result is true. Bounds come unchanged from the base class.
 */
package app.display.cutout

import android.content.Context
import com.zc.dc.ORIM
import com.zc.dc.ORIM as StringDecoder

class ReflectiveSafeAreaProvider : DefaultSafeAreaProvider() {

    /**
     * Returns the Boolean that the reflected method gives for the flag. A missing class or method
     * yields false, and a null result reaches the caller as a NullPointerException.
     */
    private fun hasFlag(int: Int): Boolean {
        try {
            val className = Class.forName(StringDecoder.decode(byteArrayOf(), 0xC5))
            try {
                val invoke = className.getMethod(StringDecoder.decode(byteArrayOf(), 0xCE), Int::class.javaPrimitiveType)
                    .invoke(className, int)
                if (invoke == null) {
                    throw NullPointerException(ORIM.decrypt(byteArrayOf(), 0x22))
                }
                return invoke as Boolean
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                return false
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                return false
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            return false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            return false
        }

    }

    override fun isSupported(context: Context): Boolean {
        val hasNotch = hasFlag(0x00000020)
        val isFullScreenDisplay = hasFlag(0x00000008)
        // Kotlin's or evaluates both operands, so both flags are always queried.
        return hasNotch or isFullScreenDisplay
    }
}
