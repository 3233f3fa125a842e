/*
 * Keeps its root view across view recreation, ignores show requests while already added, and
 * memoizes view lookups by id until onDestroyView clears the cache. Like the activity base, it
 * hands out transformers from a lazily created LifecycleDisposable. It also exposes its own
 * coroutine scope and the host activity's.
 */
package app.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.page.host.PageHost
import app.state.lifecycle.LifecycleDisposable
import app.view.helpers.removeFromParent
import kotlinx.coroutines.CoroutineScope

abstract class BaseDialogFragment : AppCompatDialogFragment(), PageHost, PageNamed {

    fun getLifecycleScope(): CoroutineScope {
        return lifecycleScope
    }

    /**
     * Runs callback only when the host activity is of type A; with no activity or one of another
     * type, nothing happens.
     */
    inline fun <reified A> withActivity(callback: A.() -> Unit) {
        (activity as? A)?.let { activity ->
            callback.invoke(activity)
        }
    }

    abstract fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    private val viewModelLazy = lazy { LifecycleDisposable(this) }
    private val viewModelHolder by viewModelLazy

    override fun <T : Any> createSource(): LifecycleDisposable.UntilTransformer<T> {
        return viewModelHolder.untilDisposed()
    }

    var ready = false

    var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the view created earlier instead of inflating a new one
        rootView?.let {
            // Detaching is needed because Android refuses to add a view that already has a parent.
            it.removeFromParent()
            return it
        }

        val view = createView(inflater, container, savedInstanceState)
        rootView = view
        return view
    }

    /**
     * Null when there is no host activity or it is not a BaseActivity2.
     */
    val activityScope: CoroutineScope?
        get() = (activity as? app.global.BaseActivity2)?.getLifecycleScope()

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.showNow(manager, tag)
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (!isAdded) {
            return super.show(transaction, tag)
        }

        // When already added, no transaction is committed and 0 is returned in place of a back
        // stack id.
        return 0
    }

    override fun getPageName(): String {
        return ""
    }

    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun findCachedView(@IdRes id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }
}
