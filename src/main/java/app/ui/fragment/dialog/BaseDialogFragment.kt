/*
 * Base for data-binding dialog fragments that report a typed result as an Rx Observable. A
 * subclass supplies the binding and a DialogObservable. showForResult shows the dialog through
 * that observable, and emitResult pushes values to its subscriber. The inner BaseDialog sizes and
 * styles the window from overridable width, ratio, gravity, elevation and background values. One
 * frame after the activity is created, the fragment becomes the binding's lifecycle owner.
 */
package app.ui.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Choreographer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.global.BaseAppDialogFragment
import app.global.DisplayUtil
import app.view.helpers.drawable.RoundedDrawable
import io.reactivex.rxjava3.core.Observable
import lib.ui.ext.dp
import kotlin.math.roundToInt

abstract class BaseDialogFragment<T> : BaseAppDialogFragment() {

    /**
     * Cache for findCachedView, keyed by view id. Only non-null lookups are stored, and
     * onDestroyView clears it so views from a destroyed hierarchy are never returned.
     */
    val viewCache17: MutableMap<Int, View> = mutableMapOf()

    //返回一个Binding对象
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    abstract fun createObservable(): DialogObservable<T>

    /**
     * Created lazily by obtainDialogObservable and then reused, so showForResult and later
     * emitResult calls reach the same observable.
     */
    private var dialogObservable: DialogObservable<T>? = null

    /**
     * NO_GRAVITY leaves the window's gravity untouched in BaseDialog.onCreate.
     */
    open val gravity
        get() = Gravity.NO_GRAVITY

    /**
     * Any negative value, such as the default -1, skips setting the decor view elevation.
     */
    open val elevation
        get() = -1

    /**
     * Width-to-height ratio for the window; 0 or less means the height comes from
     * getFallbackHeight instead.
     */
    private var widthRatio = 0f

    private var binding: ViewDataBinding? = null

    /**
     * Screen width minus a 72 dp margin, or minus 72 raw pixels when no context is attached. For
     * example, if the screen is 1080 px and dp(72) gives 216, the window is 864 px wide.
     */
    open val maxWidth: Int
        get() {
            val screenWidth = DisplayUtil.getScreenWidth()
            return screenWidth - (context?.dp(72) ?: 72)
        }

    /**
     * Built once per fragment as a white rounded drawable; the 8 dp corner radius is set only when
     * a context exists.
     */
    private val backgroundLazy by lazy {
        RoundedDrawable(context, Color.WHITE).also {
            context?.apply { it.cornerRadius = dp(8).toFloat() }
        }
    }

    open val backgroundDrawable: Drawable
        get() = backgroundLazy

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BaseDialog(context, theme)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        lifecycleDispose()
    }

    fun lifecycleDispose() {
        // Deferred to the next frame. The fragment is then set as the binding's lifecycle owner,
        // and only after that does the onLifecycleBind hook run, so subclasses can rely on the
        // owner being set.
        Choreographer.getInstance().postFrameCallback {
            binding?.lifecycleOwner = this
            onLifecycleBind()
        }
    }

    open fun onLifecycleBind() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the binding but keeps the reference; clearBinding is the method that also drops
        // it.
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        clearViewCache()
    }

    fun clearBinding() {
        binding?.apply {
            unbind()
            lifecycleOwner = null
        }
        binding = null
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is kept for setting its lifecycle owner and for unbinding later; a null
        // binding gives the dialog no content view.
        binding = createBinding(inflater, container)
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme 0 lets DialogFragment pick its default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0)
    }

    open fun onConfigureWindow(window: Window) {}

    open fun emitResult(result: T) {
        // Has no effect when no subscriber is attached to the current stream.
        obtainDialogObservable()?.run { emit(result) }
    }

    fun showForResult(manager: FragmentManager, tag: String?): Observable<T> {
        // If a fragment with the same tag is already present, showDialog does not show this one
        // and returns a stream holding just the default result.
        return obtainDialogObservable()!!.showDialog(manager, tag, this)
    }

    private fun obtainDialogObservable(): DialogObservable<T>? {
        if (dialogObservable == null) {
            dialogObservable = createObservable()
        }
        return dialogObservable
    }

    open fun getFallbackHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun findCachedView(viewId: Int): View? {
        // Misses are not cached, so a view added to the hierarchy later can still be found.
        var element = viewCache17[viewId]
        if (element == null) {
            element = view?.findViewById(viewId)
            if (element != null) {
                viewCache17[viewId] = element
                return element
            }
        }
        return element
    }

    override fun clearViewCache() = viewCache17.clear()

    fun getWidthRatio() = widthRatio

    fun setWidthRatio(ratio: Float) {
        widthRatio = ratio
    }

    inner class BaseDialog(context: Context?, themeResId: Int) :
        AppCompatDialog(context, themeResId) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            window?.apply {
                setBackgroundDrawable(backgroundDrawable)
                val maxWidth = maxWidth
                val fallbackHeight = getFallbackHeight()
                // Width is always maxWidth. Height is maxWidth / widthRatio when both are
                // positive, for example 864 / 1.6 = 540; otherwise it is the fallback, which is
                // WRAP_CONTENT by default.
                setLayout(maxWidth, if (widthRatio > 0f && maxWidth > 0) {
                    (maxWidth / widthRatio).roundToInt()
                } else {
                    fallbackHeight
                })
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    this.setClipToOutline(true)
                }
                if (this@BaseDialogFragment.elevation >= 0) {
                    decorView.elevation = this@BaseDialogFragment.elevation.toFloat()
                }
                if (gravity != Gravity.NO_GRAVITY) setGravity(gravity)
                // Runs last, so a subclass can override any of the window settings made above.
                onConfigureWindow(this)
            }
        }

        override fun onStart() {
            super.onStart()
            // Removes the decor view's padding each time the dialog starts.
            window?.decorView?.setPadding(0, 0, 0, 0)
        }

    }
}
