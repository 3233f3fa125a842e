/*
 * Reads the whole display's size in pixels from Resources.getSystem(), so the values don't depend
 * on any activity's window; screenWidth and screenHeight only call the getters.
 */
package app.global

import android.content.res.Resources

/** Screen size in pixels, from the system display metrics. */
object DisplayUtil {
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()
}
