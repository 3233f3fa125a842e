/*
 * Base for data-bound activities that fixes the onCreate order, supplies a lazily created view
 * model and can pin text scaling. onCreate styles the window, calls super, inflates the layout
 * into binding, then runs initViews, onBindingReady and onSetup in that order, so subclasses may
 * use binding from initViews onward. getResources is routed through resolveResources, so resource
 * lookups honour the TEXT config flag. An optional LifecycleCallback held in lifecycleListener is
 * told of pause and resume, and onFinishOnce fires at most once when the activity pauses while
 * finishing.
 */
package app.ui.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.config.AppTokens
import app.base.config.ConfigManager as ConfigStore
import app.base.ui.callback.lifecycle.LifecycleCallback
import app.ui.base2.BaseViewModel
import app.binding.mapper.StatusBarHelper
import java.util.concurrent.atomic.AtomicReference

abstract class BaseActivity<VB : ViewDataBinding, VM : BaseViewModel>
    constructor(
        @param:LayoutRes protected val layoutId: Int,
    ) : AppCompatActivity() {
        // region ViewModel

        protected abstract fun createViewModel(): VM

        @Suppress("LateinitUsage")
        protected lateinit var binding: VB

        /**
         * createViewModel runs on the first read of viewModel, not at construction, so a subclass
         * may depend on state set up before that first read.
         */
        private val viewModelLazy = lazy { createViewModel() }
        val viewModel: VM get() = viewModelLazy.value
        /**
         * Only a LifecycleCallback stored here is notified; any other value, or null, is skipped
         * by the safe cast in onPause and onResume.
         */
        val lifecycleListener = AtomicReference<Any?>()

        override fun getResources(): Resources = resolveResources()

        /** 配置关闭时使用系统资源，否则返回字体缩放固定为 1.0 的资源 */
        fun resolveResources(): Resources {
            // A missing value counts as true and gives the system resources. When false, for
            // example with a system font scale of 1.3, a new configuration context is built and
            // its fontScale set to 1.0, so scaledDensity equals density and sp sizes render like
            // dp.
            val textOff = ConfigStore.get<Boolean>(AppTokens.TEXT) ?: true
            return if (textOff) {
                super.getResources()
            } else {
                createConfigurationContext(super.getResources().configuration).resources.apply {
                    configuration.fontScale = 1.0f
                    // @formatter:off
                    @Suppress("DEPRECATION") displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
                    // @formatter:on
                }
            }
        }

        // endregion

        // region Activity 生命周期

        override fun onCreate(savedInstanceState: Bundle?) {
            lifecycle
            StatusBarHelper.makeImmersive(window)
            // Runs before super.onCreate and before the content view exists; with lightStatusBar
            // null the call returns without touching the bars.
            applyWindowStyle(this)
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.setContentView(this, layoutId)
            initViews(savedInstanceState)
            onBindingReady()
            onSetup()
        }

        override fun onPause() {
            super.onPause()
            val listener = lifecycleListener.get() as? LifecycleCallback
            listener?.onPause(this)
            // Checking isFinishing here runs the finish hook during the first pause of a finishing
            // activity; finishOnce guards against repeat calls.
            if (isFinishing) finishOnce()
        }

        override fun onResume() {
            super.onResume()
            val listener = lifecycleListener.get() as? LifecycleCallback
            listener?.onResume(this)
        }

        // endregion

        // region 初始化钩子（子类按需覆盖）

        /** setContentView 完成、binding 赋值后调用 */
        protected abstract fun initViews(savedInstanceState: Bundle?)

        /** initViews 之后调用 */
        protected open fun onBindingReady() {}

        /** onBindingReady 之后调用 */
        protected open fun onSetup() {}

        /** Activity 结束时仅触发一次的回调 */
        protected open fun onFinishOnce() {}

        // endregion

        // region 状态栏（子类覆盖 lightStatusBar 即可）

        protected open val lightStatusBar: Boolean? get() = null

        protected fun applyWindowStyle(context: Context?) {
            val lights = lightStatusBar ?: return
            val window = (context as? Activity)?.window ?: return
            StatusBarHelper.setLightBars(window, lights)
        }

        // endregion

        // region finish 单次拦截

        private var finishHandled = false

        /**
         * finishHandled belongs to the instance and is never reset, so onFinishOnce runs once even
         * if finishOnce is called again.
         */
        protected fun finishOnce() {
            if (!finishHandled) {
                finishHandled = true
                onFinishOnce()
            }
        }

        // endregion
    }
