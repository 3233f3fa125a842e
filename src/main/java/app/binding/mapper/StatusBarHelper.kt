/*
 * Sets window flags and attributes so content lays out behind the status bar and the display
 * cutout, and chooses light or dark bar icons. makeImmersive and setFullscreenLayout return the
 * object so calls can be chained.
 */
package app.binding.mapper

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

object StatusBarHelper {
    fun setTransparentStatusBar(window: Window) {
        when {
            // On API 21 and up, this clears the bar color and extends the layout under the bar.
            // API 19 and 20 use the translucent flag instead, and older versions are left
            // unchanged.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                window.statusBarColor = Color.TRANSPARENT
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
        }
    }

    fun setLightBars(window: Window, isLightMode: Boolean) {
        WindowInsetsControllerCompat(window, window.decorView).apply {
            // true asks for dark icons on a light bar; both bars always get the same setting.
            isAppearanceLightStatusBars = isLightMode
            isAppearanceLightNavigationBars = isLightMode
        }
    }

    fun makeImmersive(window: Window): StatusBarHelper {
        setTransparentStatusBar(window)
        enableCutoutMode(window)
        return this
    }

    fun enableCutoutMode(window: Window) {
        // Short-edges mode lets the window draw into the cutout on API 28 and up; it is skipped
        // below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes =
                    window.attributes.apply {
                        layoutInDisplayCutoutMode =
                                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
        }
    }

    fun setFullscreenLayout(window: Window): StatusBarHelper {
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        enableCutoutMode(window)
        return this
    }

}
