/*
 * Resolves theme colors: each getter asks resolveAttributeResourceId for the resource the
 * context's theme assigns to an attribute and, when there is one, loads it with
 * ContextCompat.getColor. When the lookup yields 0, the color getters instead parse the string
 * returned by ORIM.decrypt with Color.parseColor, while getPrimaryColorResId returns R.color.n7v.
 * The object holds no state, and @JvmStatic lets Java call the methods on the class.
 */
package app.network

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.jvm.JvmStatic

object ThemeColors {
    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        val resId = resolveAttributeResourceId(context, R.attr.kff)
        // A literal color in the theme also leaves resourceId at 0 and takes the fallback.
        if (resId != 0) {
            return ContextCompat.getColor(context, resId)
        }
        val fallback = StringDecoder.decrypt(byteArrayOf(), 2)
        return Color.parseColor(fallback)
    }

    @JvmStatic
    fun getPrimaryColorResId(context: Context): Int {
        val resId = resolveAttributeResourceId(context, R.attr.kff)
        return if (resId != 0) resId else R.color.n7v
    }

    @JvmStatic
    fun getAccentColor(context: Context): Int {
        val resId = resolveAttributeResourceId(context, R.attr.n3s)
        if (resId != 0) {
            return ContextCompat.getColor(context, resId)
        }
        val fallback = ORIM.decrypt(byteArrayOf(), 192)
        return Color.parseColor(fallback)
    }

    @JvmStatic
    fun getBackgroundColor(context: Context): Int {
        val resId = resolveAttributeResourceId(context, R.attr.p50)
        if (resId != 0) {
            return ContextCompat.getColor(context, resId)
        }
        val fallback = ORIM.decrypt(byteArrayOf(), 178)
        return Color.parseColor(fallback)
    }

    // Resource id the current theme assigns to the attribute, or 0 when none.
    @JvmStatic
    fun resolveAttributeResourceId(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        // Passing true follows references to the final resource; the ignored boolean result leaves
        // resourceId at its default 0 when nothing resolves.
        context.theme.resolveAttribute(attr, typedValue, true)
        return typedValue.resourceId
    }
}
