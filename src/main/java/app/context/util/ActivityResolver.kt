package app.context.util

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Context/Activity 解析工具：沿 [ContextWrapper.getBaseContext] 链查找宿主 Activity，
 * 或在宿主为 [FragmentActivity] 时将其作为 [LifecycleOwner] 返回。
 */
object ActivityResolver {

    /**
     * 沿 baseContext 链查找宿主 [Activity]
     *
     * 遇到 [android.app.Application] / [android.app.Service] 或非 [ContextWrapper] 的 Context 时返回 null
     */
    fun findActivity(context: Context): Activity? {
        var ctx: Context? = context
        while (ctx != null) {
            when {
                ctx is Application || ctx is Service -> return null
                ctx is Activity -> return ctx
                ctx is ContextWrapper -> ctx = ctx.baseContext
                else -> return null
            }
        }
        return null
    }

    /**
     * 从 Context 取 [LifecycleOwner]
     *
     * 仅当 [findActivity] 命中的是 [FragmentActivity] 时返回，否则返回 null
     */
    fun getLifecycleOwner(context: Context): LifecycleOwner? =
        findActivity(context) as? FragmentActivity
}
