package app.lifecycle.activity

import android.app.Activity
import android.view.View

import androidx.fragment.app.FragmentActivity

import app.view.hooks.ClickListenerHook
import app.view.hooks.EditTextHook
import app.view.hooks.RecyclerViewHook
import app.view.hooks.WebViewHook

import app.view.HookHandler

/**
 * Activity 级别的 View Hook 分发器
 * <p>
 * 为匹配的 View 挂载对应的 Hook Handler，Activity 销毁时统一通知所有 Handler 清理。
 */
object ActivityViewAttacher {

    private val handlers = mutableListOf<HookHandler>()

    init {
        handlers.add(RecyclerViewHook())
        handlers.add(WebViewHook())
        handlers.add(EditTextHook())
        handlers.add(ClickListenerHook())
    }

    fun notifyDestroyed(activity: Activity) {
        for (h in handlers) {
            h.onDestroy(activity)
        }
    }

    /**
     * 用第一个能处理该 View 的 Hook 挂载它，仅处理 FragmentActivity
     *
     * @param activity 宿主 Activity
     * @param view     当前遍历的 View
     */
    fun attachViewHandlers(activity: Activity, view: View) {
        if (activity !is FragmentActivity) return
        val hook = handlers.firstOrNull { h -> h.canHandle(view) }
        hook?.attach(activity, view)
    }
}
