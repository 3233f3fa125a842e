package app.display.cutout

import android.content.Context
import android.graphics.Rect
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM

class CutoutProvider : DefaultSafeAreaProvider() {

    // Loads a class by name and calls a static Boolean getter on it; the receiver passed to invoke is ignored.
    private fun readReflectedFlag(context: Context): Boolean {
        return try {
            val loaderClass =
                context.classLoader.loadClass(StringDecoder.decode(byteArrayOf(), 214))
            loaderClass.getMethod(StringDecoder.decode(byteArrayOf(), 63))
                .invoke(loaderClass) as Boolean
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            false
        }
    }

    override fun isSupported(context: Context): Boolean {
        return readReflectedFlag(context)
    }

    override fun getBounds(context: Context): Rect {
        var displayCutout = 0
        try {
            val cls = context.classLoader
                .loadClass(ORIM.decrypt(byteArrayOf(), 72))
            val enabled = cls
                .getMethod(StringDecoder.decode(byteArrayOf(), 23))
                .invoke(cls) as Boolean
            val datas = cls.getMethod(StringDecoder.decode(byteArrayOf(), 223))
                .invoke(cls) as IntArray
            // The second entry of the reflected array is used as the size when the flag is set.
            if (enabled)
                displayCutout = datas[1].toString().toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return insetsFromRotation(context, displayCutout)
    }
}
