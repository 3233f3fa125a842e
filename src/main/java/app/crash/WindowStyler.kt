/*
 * Adjusts an Android Window's system bars: colours, transparency, immersive fullscreen and
 * display-cutout layout, each checked against the SDK level its API needs. Public setters return
 * the object so calls can be chained. The immersive, transparent and layout-fullscreen setters
 * finish by letting content lay out into the short-edge cutout. The object also measures the
 * status bar height to pad a view by that amount, and reports whether the keyguard is locked.
 */
package app.crash

import android.app.KeyguardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.zc.dc.ORIM
import kotlin.math.roundToInt
import com.zc.dc.ORIM as StringDecoder

/**
 * 系统窗口样式工具
 *
 * 处理 Android 系统窗口（状态栏、导航栏、沉浸式、刘海屏）的样式设置，
 * 公开的设置方法均返回 [WindowStyler] 以支持链式调用。
 */
object WindowStyler {
    /** 隐藏状态栏与导航栏，进入沉浸式全屏模式 */
    fun setImmersiveFullscreen(window: Window): WindowStyler {
        // Assigning systemUiVisibility replaces any flags set earlier rather than adding to them.
        // The sticky immersive flag lets bars that are swiped in hide again on their own.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN
        setCutoutMode(window)
        return this
    }

    /** 同时设置状态栏与导航栏为同一颜色 */
    fun setStatusAndNavColor(window: Window, color: Int): WindowStyler {
        setStatusBarColor(window, color)
        setNavigationBarColor(window, color)
        return this
    }

    /** 透明化状态栏并让内容延伸至刘海区域 */
    fun setTransparentWindow(window: Window): WindowStyler {
        setTransparentStatusBar(window)
        setCutoutMode(window)
        return this
    }

    /** 设置状态栏颜色（Android 5.0+） */
    fun setStatusBarColor(window: Window, color: Int): WindowStyler {
        // On older versions nothing changes, but the object is still returned so a chain can
        // continue.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = color
        }
        return this
    }

    /** 设置导航栏颜色（Android 5.0+） */
    fun setNavigationBarColor(window: Window, color: Int): WindowStyler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.navigationBarColor = color
        }
        return this
    }

    /** 透明化状态栏，内容延伸至状态栏区域 */
    private fun setTransparentStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
            // Content is laid out behind the now transparent bar. On KitKat the translucent-status
            // flag gives a similar effect, and earlier versions are left unchanged.
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
        }
    }

    /** 内容延伸至状态栏区域，并适配刘海屏 */
    fun setLightStatusBar(window: Window): WindowStyler {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setCutoutMode(window)
        return this
    }

    /** 在指定View顶部添加状态栏高度的Padding */
    fun applyTopPadding(context: Context, view: View): WindowStyler {
        val statusBarHeight = getStatusBarHeight(context)
        val layoutParams = view.layoutParams

        // WRAP_CONTENT and MATCH_PARENT are negative sentinel values, so adding the bar height to
        // them would corrupt the value. Their real height is known only after layout, so the
        // update is posted.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ||
            layoutParams.height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.post { applyTopInset(layoutParams, view, statusBarHeight) }
        } else {
            // For example, a fixed 100px view with a 72px status bar becomes 172px tall and its
            // top padding grows by 72, so the original content area keeps its size.
            layoutParams.height += statusBarHeight
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + statusBarHeight,
                view.paddingRight,
                view.paddingBottom
            )
            view.layoutParams = layoutParams
        }
        return this
    }

    /** 设置刘海屏适配（Android P+） */
    private fun setCutoutMode(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The attributes object must be assigned back to the window before the changed cutout
            // mode takes effect.
            val params = window.attributes
            params.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = params
        }
    }

    /** 获取状态栏高度（px），应用与系统资源的取值不一致时按密度换算 */
    fun getStatusBarHeight(context: Context): Int {
        return try {
            val systemRes = Resources.getSystem()
            // Looks up a dimension identifier in the system resources by decoded name, type and
            // package. A result of zero means not found, and the method then returns 0.
            val id = systemRes.getIdentifier(ORIM.decrypt(byteArrayOf(),129), ORIM.decrypt(byteArrayOf(),111), StringDecoder.decode(byteArrayOf(),30))

            if (id > 0) {
                val height1 = context.resources.getDimensionPixelSize(id)
                val height2 = systemRes.getDimensionPixelSize(id)
                // When the app's resources report a larger value than the system's, the app value
                // is rescaled by the ratio of the two densities. For example, 96px with app
                // density 3.0 and system density 2.0 gives 96 * 2.0 / 3.0 = 64px.
                if (height2 < height1) {
                    val dm = context.resources.displayMetrics
                    val sdm = systemRes.displayMetrics
                    (height1 * sdm.density / dm.density).roundToInt()
                } else {
                    height2
                }
            } else {
                0
            }
        } catch (e: Resources.NotFoundException) {
            0
        }
    }

    /** 判断当前是否处于锁屏状态 */
    fun isKeyguardLocked(context: Context): Boolean {
        // The service name is decoded. The safe cast yields null for any other service type, and a
        // null manager counts as not locked.
        val keyguardManager = context.getSystemService(ORIM.decrypt(byteArrayOf(),16)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }

    /** 应用顶部内边距到系统窗口补偿 */
    private fun applyTopInset(params: android.view.ViewGroup.LayoutParams, view: View, statusBarHeight: Int) {
        // This runs after layout through post, so view.height is the measured height rather than
        // the WRAP_CONTENT or MATCH_PARENT sentinel.
        params.height = view.height + statusBarHeight
        view.setPadding(
            view.paddingLeft,
            view.paddingTop + statusBarHeight,
            view.paddingRight,
            view.paddingBottom
        )
        view.layoutParams = params
    }

}
