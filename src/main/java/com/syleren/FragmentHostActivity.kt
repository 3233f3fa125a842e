/*
 * Hosts a single fragment chosen at runtime. onSetup reads a route path from the intent extras,
 * asks ARouter to build that route with the remaining extras, and adds the resulting fragment to
 * the container returned by getContainerId. If there are no extras, no path, or the route does not
 * yield a Fragment, it falls back to popFragmentOrFinish. Subclasses can override getContainerId
 * to place the fragment somewhere other than the window content area.
 */
package com.syleren

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.crash.AppLogger
import app.crash.FragmentNavigator
import app.crash.WindowStyler
import app.global.BaseActivity2
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 通用容器Activity，用于加载Fragment
 * 通过路由表参数动态加载指定Fragment
 */
open class FragmentHostActivity : BaseActivity2() {
    override fun onPreCreate(savedInstanceState:Bundle?){
        // Sets up the transparent window before the rest of creation runs.
        WindowStyler.setTransparentWindow(window)  // ✅ 初始化视觉
        findViewById<Toolbar>(R.id.zkm)
    }

    /**
     * Pops the top back-stack entry if one exists and otherwise closes the activity; onSetup calls
     * it when no fragment could be built.
     */
    fun popFragmentOrFinish() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }
    open fun getContainerId(): Int = android.R.id.content
    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt(byteArrayOf(), 231)
    }
    override fun onSetup() {
        val extras = intent.extras  // 获取Intent传递的参数
        var fragment: Fragment? = null
        // 无参数时不加载Fragment
        if (extras == null) {
            AppLogger.logInfo(ORIM.decrypt(byteArrayOf(), 38), StringDecoder.decrypt(byteArrayOf(), 25))
        } else {
            // 解析参数中的路由路径
            val path = extras.getString(ORIM.decrypt(byteArrayOf(), 210))
            if (path == null) {
                AppLogger.logInfo(ORIM.decrypt(byteArrayOf(), 249), ORIM.decrypt(byteArrayOf(), 189))
            } else {
                // 通过路由表加载Fragment
                AppLogger.logError(StringDecoder.decrypt(byteArrayOf(), 2),
                    ORIM.decrypt(byteArrayOf(), 4) + path
                )
                // Removes one entry from the extras before with(extras) forwards the bundle to the
                // route.
                extras.remove(StringDecoder.decrypt(byteArrayOf(), 32))
                // 使用路由框架获取Fragment实例
                fragment = ARouter.getInstance()
                    .build(path)  // 设置路由路径
                    .with(extras)  // 传递所有参数
                    .navigation() as? Fragment
            }
        }

        AppLogger.logError(ORIM.decrypt(byteArrayOf(), 29), ORIM.decrypt(byteArrayOf(), 182) + fragment)
        // 添加Fragment到容器
        if (fragment != null) {
            // The fragment goes into the container returned by getContainerId, which is
            // android.R.id.content unless a subclass overrides it.
            FragmentNavigator.addFragment(supportFragmentManager ,fragment, getContainerId())
        }else{
            popFragmentOrFinish()
        }
    }

}
