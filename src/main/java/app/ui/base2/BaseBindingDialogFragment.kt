/*
 * Base dialog fragment that builds its view by reflection from its generic binding class, then on
 * view creation optionally blocks every way of cancelling and applies window gravity, size,
 * background and animation from overridable properties. Found child views are cached by id until
 * the view is destroyed, and one DialogCallback is told of dismissal and then released.
 */
package app.ui.base2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.util.getColor2
import com.pineapple.weather.R
import com.zc.dc.ORIM
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

abstract class BaseBindingDialogFragment<Binding : ViewDataBinding> : DialogFragment(),
    View.OnClickListener {
    lateinit var binding: Binding

    /**
     * Set true only at the end of onViewCreated, after the window is configured, and false again
     * when teardown begins.
     */
    var viewCreated = false
        private set

    open val gravity: Int = Gravity.CENTER

    open val width: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    open val height: Int
        get() = WindowManager.LayoutParams.WRAP_CONTENT

    open val windowAnimations: Int = 0

    open val isLockedDismiss: Boolean = true

    var listener: DialogCallback? = null

    /**
     * Holds only views that were found; ids that match nothing are not stored, so they are looked
     * up again on each call.
     */
    val viewCache = mutableMapOf<Int, View?>()

    // Inflates the binding through the static inflate method of the generic Binding class
    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        try {
            // The runtime class must extend this class directly with a concrete argument, for
            // example class X : BaseBindingDialogFragment<FooBinding>(); otherwise this cast or
            // the Class cast below fails.
            val type = javaClass.genericSuperclass as ParameterizedType
            // The method name comes from ORIM.decrypt; the method is invoked statically with
            // attachToParent false, because DialogFragment attaches the root itself.
            binding = (type.actualTypeArguments[0] as Class<*>)
                .getDeclaredMethod(ORIM.decrypt(byteArrayOf(), 82),
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false) as Binding
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // A missing, inaccessible or throwing method gives a null view, leaving binding
        // uninitialised.
        return null
    }

    // 修改应用布局的方法
    private fun applyWindowLayout() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(backgroundDrawable)

            val params = window.attributes.apply {
                // Inside apply the bare name means the window's gravity, so the fragment's value
                // needs the qualified this.
                gravity = this@BaseBindingDialogFragment.gravity

                width = this@BaseBindingDialogFragment.width
                height = this@BaseBindingDialogFragment.height

                // Zero keeps the window's existing animation style.
                if (this@BaseBindingDialogFragment.windowAnimations != 0) {
                    this.windowAnimations = this@BaseBindingDialogFragment.windowAnimations
                }
            }

            // Reassigning the attributes makes the window apply the changed values.
            window.attributes = params
        }
    }

    private fun configureDialog() {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        // Cancellation is already off; this listener also swallows the back key.
        dialog?.setOnKeyListener(BackKeyListener())
    }

    // 背景延迟初始化
    private val backgroundLazy = lazy {
        // Created on first use and reused afterwards.
        ColorDrawable(getColor2(R.color.hxz))
    }

    open val backgroundDrawable: Drawable
        get() = backgroundLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflateBinding(inflater, container)

    override fun onClick(v: View) {}

    override fun onDestroyView() {
        // Cleared before super so that teardown code run from super already sees false.
        viewCreated = false
        super.onDestroyView()
        // Cached views belong to the destroyed view, so they must not be returned once a new view
        // exists.
        clearViewCache()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismissed()
        // Dropped after notifying, so the callback runs once per dismissal and is not kept alive
        // by the fragment.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isLockedDismiss) configureDialog()
        applyWindowLayout()

        viewCreated = true
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Within this class only onDismissed is invoked; the other hooks are for subclasses to call.
     */
    abstract class DialogCallback {
        open fun onShown(target: BaseBindingDialogFragment<*>, vararg args: Any) {}

        open fun onCancelled(target: BaseBindingDialogFragment<*>, vararg args: Any) {}

        open fun onEvent(target: BaseBindingDialogFragment<*>, vararg args: Any) {}

        open fun onDismissed() {}
    }

    open fun findCachedView(viewId: Int): View? {
        // Returns null before a view exists or when the id matches nothing.
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }
}
