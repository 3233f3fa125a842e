/*
 * Dialog fragment that inflates a data-bound layout into a transparent, full-screen-capable window
 * and can report an Int result through a stream. The host shows it with showForResult, which
 * creates the result source on first use and returns its Observable; the dialog later calls
 * dismissWithResult or setResult to emit into that same source. onCreateDialog builds an inner
 * AppCompatDialog that sizes, positions and flags its window from the fragment's open properties,
 * then hands the window to onConfigureWindow. The view is inflated in onCreateView and released in
 * onDestroy, and onViewCreated calls onPreViewCreated then onViewReady.
 */
package app.ui.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.rx.dialog.DefaultIntResultDialog
import app.rx.dialog.DialogResultSource
import app.binding.mapper.StatusBarHelper
import io.reactivex.rxjava3.core.Observable

open class FragmentDialog<B : ViewDataBinding> constructor(
    @param:LayoutRes protected val layoutId: Int,
) : AppCompatDialogFragment() {

    /**
     * Both sizes default to MATCH_PARENT and are applied with window.setLayout in the dialog's
     * onCreate; subclasses override them for a smaller dialog.
     */
    protected open val width = ViewGroup.LayoutParams.MATCH_PARENT
    protected open val height = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * NO_GRAVITY means the window's own gravity is left unchanged.
     */
    protected open val gravity: Int get() = Gravity.NO_GRAVITY
    @Suppress("LateinitUsage")
    protected lateinit var binding: B

    protected open val isCanceledOnTouchOutside = false
    /**
     * When false the window gets FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS; when true the flag is not
     * added.
     */
    protected open val isWindowFlagEnabled = false

    // region 弹窗结果

    private var resultSource: DialogResultSource<Int>? = null

    /** 当前弹窗的结果流，首次访问时创建 */
    val resultSubject: DialogResultSource<Int>?
        get() {
            // Created once and kept, so showForResult and later setResult calls share one source;
            // the getter never returns null because createResultSubject returns a non-null value.
            if (resultSource == null) {
                resultSource = createResultSubject()
            }
            return resultSource
        }

    /** 创建结果流，子类可覆盖以自定义 */
    protected open fun createResultSubject(): DialogResultSource<Int> =
        DefaultIntResultDialog(this)

    /** 显示弹窗并返回结果 */
    fun showForResult(manager: FragmentManager, tag: String?): Observable<Int> =
        resultSubject!!.showDialog(manager, tag, this)

    /** 设置弹窗结果，通知回调链 */
    open fun setResult(result: Int) {
        resultSubject?.emit(result)
    }

    /** 关闭弹窗并设置返回结果，供子类在按钮点击等事件中调用 */
    protected fun dismissWithResult(result: Int) {
        // The result is emitted before the dismiss, so subscribers receive it while the dialog
        // still exists; dismissAllowingStateLoss also works after the state has been saved.
        setResult(result)
        dismissAllowingStateLoss()
    }

    // endregion

    private inner class DialogImpl(context: Context, theme: Int) : AppCompatDialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val window = getWindow() ?: return
            // A transparent background lets the layout's own drawable define the visible shape.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val fragment: FragmentDialog<B> = this@FragmentDialog
            window.setLayout(fragment.width, fragment.height)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                @Suppress("NewApi") window.setClipToOutline(true)
            }
            if (fragment.gravity != Gravity.NO_GRAVITY) {
                window.setGravity(fragment.gravity)
            }
            if (!fragment.isWindowFlagEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }

            // Called last so a subclass override wins over every setting made above.
            fragment.onConfigureWindow(window)
        }

        override fun onStart() {
            super.onStart()
            val window = getWindow() ?: return
            StatusBarHelper.setFullscreenLayout(window)
            // Clears the decor view padding after the fullscreen layout is applied so content
            // reaches the window edges.
            window.getDecorView().setPadding(0, 0, 0, 0)
        }

    }

    /**
     * 子类重写此方法以自定义 Window 配置，在弹窗 onCreate 的最后调用。
     */
    protected open fun onConfigureWindow(window: Window) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = getContext()
        if (context != null) {
            val dialog: AppCompatDialog = DialogImpl(context, getTheme())
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside)
            // Both the dialog and the fragment are marked not cancelable, since DialogFragment
            // copies its own cancelable flag onto its dialog and would otherwise override the
            // dialog setting.
            dialog.setCancelable(false)
            setCancelable(false)
            return dialog
        } else {
            // Without an attached context the default DialogFragment dialog is used, so none of
            // the window settings in DialogImpl apply.
            return super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The fragment itself, not its view lifecycle owner, is set as owner; onDestroy clears it
        // after unbinding.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
        binding.setLifecycleOwner(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPreViewCreated()
        onViewReady()
    }

    /** binding 构建完成后、View 就绪后调用，适合事件订阅等依赖 view 的初始化。 */
    protected open fun onPreViewCreated() {
    }

    /** 标准 Fragment 生命周期入口，适合事件订阅等依赖 view 的初始化。 */
    protected open fun onViewReady() {}

}
