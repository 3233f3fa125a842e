/*
 * Subclasses override small hooks instead of lifecycle methods. onCreateView takes the first
 * binding a hook returns, onStart applies the size and window settings, and showForResult turns
 * dismissal into a one-item Observable of the result code.
 */
package app.ui.fragment.dialog

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's dialogs and sheets. The view is the root of the first binding that one of the hooks
 * [createBinding], [inflateBinding], [inflateView] gives. The window takes the subclass's size, gravity, background,
 * animation and soft-input mode: the width is the first positive of [dialogWidth] and [itemWidth], else the
 * [getWidthMode] layout value; the height the first positive of [getDialogHeight], [dialogHeight] and
 * [preferredItemWidth], else [getHeightMode]. -1 for the animation or soft-input mode keeps the window's own.
 */
open class BaseDialogFragment2 : AppCompatDialogFragment() {

    /** Scope of the fragment's work, cancelled with the fragment. */
    val scope: CoroutineScope
        get() = lifecycleScope

    /**
     * The three binding hooks are tried in this order. All return null by default, which leaves
     * the view to the superclass.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    open fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding? = null

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? = null

    /**
     * Values of 0 or less fall through to the next width source.
     */
    open fun dialogWidth(): Int = 0

    open val itemWidth: Int
        get() = 0

    open fun getWidthMode(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getDialogHeight(): Int = 0

    open fun dialogHeight(): Int = 0

    open val preferredItemWidth: Int
        get() = 0

    open fun getHeightMode(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getGravity(): Int = Gravity.CENTER

    open fun getBackgroundDrawable(): Drawable? = null

    /**
     * -1 leaves the window's animations unchanged; getSoftInputMode follows the same rule.
     */
    open fun getAnimationStyle(): Int = -1

    open fun getSoftInputMode(): Int = -1

    /** The code the dialog closes with (0 until one is set); [resultListener] gets it once the dialog is dismissed. */
    private var resultCode = 0
    /**
     * Only one listener is kept, so a second showForResult replaces the first one's.
     */
    var resultListener: ((Int) -> Unit)? = null

    fun setResultCode(code: Int) {
        resultCode = code
    }

    /** Shows the dialog; the observable gives the code it closes with, once dismissed. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> showForResult(manager: FragmentManager, tag: String?): Observable<T> = Observable.create { emitter ->
        resultListener = { code ->
            emitter.onNext(code as T)
            emitter.onComplete()
        }
        // The dialog shows only when the Observable is subscribed, and again for each further
        // subscription. T should be Int, because the cast is unchecked.
        show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the superclass dismissal with the last code set, or 0 if none was set.
        resultListener?.invoke(resultCode)
    }

    /** Height a sheet shows before it is pulled up (for sheet dialogs). */
    open fun getPeekHeight(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = createBinding(inflater, container)
            ?: inflateBinding(inflater, container)
            ?: inflateView(inflater, container)
        // Tying the binding to the view's lifecycle stops LiveData updates when the view is
        // destroyed, even while the fragment lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root ?: super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Without a dialog, as when the fragment isn't shown as one, there is no window to size.
        val window = dialog?.window ?: return
        // For example, dialogWidth 0 and itemWidth 600 give 600 px, while both 0 give
        // MATCH_PARENT.
        val width = listOf(dialogWidth(), itemWidth).firstOrNull { it > 0 } ?: getWidthMode()
        // Heights follow the same rule: 0, 0 and 400 give 400, and all zeros give WRAP_CONTENT.
        val height = listOf(getDialogHeight(), dialogHeight(), preferredItemWidth).firstOrNull { it > 0 } ?: getHeightMode()
        window.setLayout(width, height)
        window.setGravity(getGravity())
        // A null drawable keeps the theme's background.
        getBackgroundDrawable()?.let { window.setBackgroundDrawable(it) }
        getAnimationStyle().takeIf { it != -1 }?.let { window.setWindowAnimations(it) }
        getSoftInputMode().takeIf { it != -1 }?.let { window.setSoftInputMode(it) }
    }
}
