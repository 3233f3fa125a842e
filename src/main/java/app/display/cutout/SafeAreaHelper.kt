/*
 * Works out the part of an activity's window that is free of any display cutout. On API 28 and
 * above it reads the platform DisplayCutout from the decor view's root insets. On API 26 and 27 it
 * picks a provider by device brand and asks it for support and bounds, and older versions get no
 * inset. getSafeInsets shrinks the visible display frame by those insets, and the API 28 path sees
 * a cutout only once the decor view is attached to a window.
 */
package app.display.cutout

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.DisplayCutout
import androidx.annotation.RequiresApi
import com.zc.dc.ORIM
import java.util.Locale
import com.zc.dc.ORIM as StringDecoder

object SafeAreaHelper {
    /**
     * 是否支持刘海屏
     */
    @JvmStatic
    fun hasDisplayCutout(activity: Activity): Boolean {
        // A null cutout on API 28 and above falls through to false and does not try the brand
        // providers.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
            val displayCutout = getDisplayCutout(activity)
            if (displayCutout != null) {
                return true
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return createProvider().isSupported(activity)
        }

        return false
    }


    @RequiresApi(Build.VERSION_CODES.P)
    private fun getDisplayCutout(activity: Activity): DisplayCutout? {
        val window = activity.window
        val decorView = window.decorView
        val rootWindowInsets = decorView.rootWindowInsets ?: return null // not attached to a window yet
        return rootWindowInsets.displayCutout
    }

    /**
     * 获得[activity]的安全范围矩形
     */
    @JvmStatic
    fun getSafeInsets(activity: Activity): Rect {
        /** Visible display frame of the window */
        val visibleFrame = getVisibleFrame(activity)
        val safeInsetsRect = when {
            Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1 -> getCutoutRect(activity)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> getLegacyInsets(activity)
            else -> Rect()
        }

        // Example: visible frame (0, 0, 1080, 2340) with a top inset of 80 becomes (0, 80, 1080,
        // 2340).
        visibleFrame.left += safeInsetsRect.left
        visibleFrame.top += safeInsetsRect.top
        visibleFrame.right -= safeInsetsRect.right
        visibleFrame.bottom -= safeInsetsRect.bottom
        return visibleFrame
    }

    /**
     * 获得可见范围
     */
    private fun getVisibleFrame(
        activity: Activity,
    ): Rect {
        val visibleFrame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        return visibleFrame
    }


    @RequiresApi(Build.VERSION_CODES.O)
    private fun getLegacyInsets(activity: Activity): Rect {
        val provider = createProvider()
        // Support is checked before bounds are read. The default provider never reports support,
        // so brands that match no case get an empty Rect.
        return when (provider.isSupported(context = activity)) {
            false -> Rect()
            else -> provider.getBounds(context = activity)
        }
    }

    /**
     * Logs the value's string form at debug level under a decoded tag.
     */
    private fun logValue(value: Any) {
        Log.d(ORIM.decrypt(byteArrayOf(), 0x56), value.toString())
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun getCutoutRect(activity: Activity): Rect {
        val displayCutout = getDisplayCutout(activity)
        return (if (displayCutout == null) {
            Rect()
        } else {
            Rect(
                displayCutout.safeInsetLeft,
                displayCutout.safeInsetTop,
                displayCutout.safeInsetRight,
                displayCutout.safeInsetBottom
            )
        })
    }

    private val brand: String
        get() = Build.BRAND

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createProvider(): DefaultSafeAreaProvider {
        // Locale.ROOT keeps the upper-casing independent of the device locale. Each case must
        // equal a decoded brand string exactly, and any other brand uses the default provider.
        return when (brand.uppercase(Locale.ROOT)) {
            ORIM.decrypt(byteArrayOf(), 0xD9) -> FeatureSafeAreaProvider()
            StringDecoder.decode(byteArrayOf(), 0x9C) -> ReflectiveSafeAreaProvider()
            StringDecoder.decode(byteArrayOf(), 0x30) -> CutoutProvider()
            StringDecoder.decode(byteArrayOf(), 0xC9) -> PropertySafeAreaProvider()
            else -> DefaultSafeAreaProvider()
        }
    }
}
