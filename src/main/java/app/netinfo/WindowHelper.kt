/*
 * Adjusts how a window sits under the system bars: it reads the status bar height, sets system UI
 * visibility flags for immersive or edge-to-edge layout, colours the bars and opts into display
 * cutouts. The fullscreen and transparent helpers each end with enableNotchMode, which does
 * anything only on API 28 and above. The flag setters assign systemUiVisibility rather than OR-ing
 * into it, so each call replaces the flags left by earlier ones.
 */
package app.netinfo

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import kotlin.math.roundToInt

object WindowHelper {
    /**
     * 获取StatusBar高度
     */
    fun getStatusBarHeight(context: Context): Int {
        // A NotFoundException from either lookup falls through to the 0 below.
        try {
            val resourceId = Resources.getSystem().getIdentifier(ORIM.decrypt(byteArrayOf(), 245), StringDecoder.decrypt(byteArrayOf(), 139), ORIM.decrypt(byteArrayOf(), 60))
            // getIdentifier returns 0 when nothing matches, and that case also gives 0.
            if (resourceId > 0) {
                val result = context.resources.getDimensionPixelSize(resourceId)
                var realResult = Resources.getSystem().getDimensionPixelSize(resourceId)
                // The result is kept in system-density pixels. Example: an app density of 3.0
                // gives result 72, a system density of 2.0 gives realResult 48, and 72 × 2.0 / 3.0
                // = 48.
                if (realResult < result) {
                    // 如果原始dp小于目标dp，说明已经被修改，需要修复
                    realResult = (result * Resources.getSystem().displayMetrics.density / context.resources.displayMetrics.density).roundToInt()
                }
                return realResult
            }
        } catch (ignore: Resources.NotFoundException) {
            // ignore
        }

        return 0
    }

    /**
     * 沉浸式状态栏与导航栏
     */
    fun setImmersiveFullscreen(window: Window) {
        // Sticky immersive mode hides both bars, and a swipe shows them only briefly, so no touch
        // handling is needed to hide them again.
        val uiFlags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 免交互，避免用户多次触屏取消全屏
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        window.decorView.systemUiVisibility = uiFlags
        enableNotchMode(window)
    }

    /**
     * 设置状态栏背景色
     */
    fun setStatusBarColor(window: Window, @ColorInt color: Int) {
        // Below API 21 the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
    }

    /**
     * 设置导航栏背景色
     */
    fun setNavigationBarColor(window: Window, @ColorInt color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
    }

    /**
     * 状态栏与导航栏StableLayout
     */
    fun setLayoutFullscreen(window: Window) {
        // Content is laid out behind both bars while the bars stay visible.
        val uiFlags = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        window.decorView.systemUiVisibility = uiFlags
        enableNotchMode(window)
    }

    /**
     * 设置状态栏与导航栏背景色
     */
    fun setSystemBarsColor(window: Window, @ColorInt color: Int) {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
    }

    /**
    * 1. Android5.0(API 21)+，状态栏透明；
    * 2. Android9.0(API 28)+，使能刘海屏模式。
    */
    fun applyTransparentBars(window: Window) {
        makeStatusBarTransparent(window)
        enableNotchMode(window)
    }

    // 让状态栏变透明。
    // Android5.0以上有效。
    private fun makeStatusBarTransparent(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            // This assignment clears any other flags, such as the hide-navigation flags from
            // setImmersiveFullscreen.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 and 20 the status bar becomes translucent instead of fully clear, and
            // below API 19 nothing changes.
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }

    // 开启刘海屏模式。
    // Android9.0以上有效。
    private fun enableNotchMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            // The attributes object is written back so that the window applies the new cutout
            // mode.
            val attrs = window.attributes
            attrs.layoutInDisplayCutoutMode = mode
            window.attributes = attrs
        }
    }
}
