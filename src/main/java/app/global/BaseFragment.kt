/*
 * Inflates the root view once and reuses it across view recreation, with newlyCreated telling a
 * fresh view from a reused one. onCreateView sets that flag. onViewCreated reports it and calls
 * onViewReady only for a fresh view. onActivityCreated calls onRestoreState every time but
 * onLateRestore only when fresh. onResume and onPause notify an optional PageListener held in
 * resumeCallback, and onResume also runs resumeTask, which calls onPostResume.
 */
package app.global

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cache.memory2.MemoryTask
import com.zc.dc.ORIM
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment : Fragment(), PageNamed {

    fun getLifecycleScope(): CoroutineScope {
        return lifecycleScope
    }

    open fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        return null
    }

    @get:LayoutRes
    abstract val layoutId: Int

    abstract fun onViewReady()

    open fun onNewlyCreated(newlyCreated: Boolean) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Drop one saved entry before the state is restored
        savedInstanceState?.remove(ORIM.decrypt(byteArrayOf(), 243))
        super.onCreate(savedInstanceState)
    }

    var rootView: View? = null

    var newlyCreated = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the view created earlier, detached from its old parent
        val view = rootView
        if (view != null) {
            // A reused view keeps its state, so onViewReady and onLateRestore are skipped for it.
            newlyCreated = false
            (view.parent as? ViewGroup)?.removeView(view)
            return view
        }

        val layoutId = layoutId
        // A positive layoutId is inflated; zero or less falls back to createView, which returns
        // null unless overridden.
        if (layoutId > 0) {
            rootView = inflater.inflate(layoutId, container, false)
        } else {
            rootView = createView(inflater, container)
        }

        newlyCreated = true
        return rootView
    }

    open fun onRestoreState(savedInstanceState: Bundle?) { }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onRestoreState(savedInstanceState)
        if (newlyCreated) {
            onLateRestore(savedInstanceState)
        }
    }

    open fun onLateRestore(savedInstanceState: Bundle?) { }

    /**
     * Holds any object, but only a PageListener receives callbacks; other values are ignored.
     */
    var resumeCallback = AtomicReference<Any>()

    override fun getPageName(): String {
        return ""
    }

    override fun onPause() {
        super.onPause()
        resumeCallback.get()?.let {
            (it as? PageListener)?.onPageFailed(this)
        }
    }

    override fun onResume() {
        super.onResume()

        resumeCallback.get()?.let {
            (it as? PageListener)?.onPageLoaded(this)
        }

        resumeTask.run()
    }

    /**
     * Before a view exists, viewLifecycleOwner would throw, so the fragment's own scope is used
     * instead.
     */
    val viewLifecycleScope
        get() = if (view != null) {
            viewLifecycleOwner.lifecycleScope
        } else {
            getLifecycleScope()
        }

    open fun onPostResume() { }

    val resumeTask = ResumeTask()

    inner class ResumeTask : MemoryTask() {
        override fun execute() {
            onPostResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onNewlyCreated runs for both fresh and reused views, and the flag tells which.
        onNewlyCreated(newlyCreated)
        if (newlyCreated) {
            onViewReady()
        }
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
        // Only non-null results are cached, so a missing id is looked up again on the next call.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

}
