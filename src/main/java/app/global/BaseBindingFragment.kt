/*
 * Uses a data-binding object as the fragment's view. createView inflates and stores the binding.
 * One frame after onActivityCreated, the fragment becomes its lifecycle owner and onBindingReady
 * runs. onResume flushes pending bindings, and onDestroyView unbinds it and drops both the owner
 * and the view cache.
 */
package app.global

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<DB : ViewDataBinding> : SettingsPage() {

    /**
     * Lets callers check before touching binding, which throws if it is read before createView has
     * run.
     */
    val isBindingInitialized
        get() = ::binding.isInitialized

    lateinit var binding: DB

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DB

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val newBinding = inflateBinding(inflater, container)
        binding = newBinding
        return newBinding.root
    }

    // Attach the lifecycle owner on the next frame
    private fun postBindingFrame() {
        Choreographer.getInstance().postFrameCallback {
            val binding = binding
            binding.lifecycleOwner = this
            onBindingReady()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        postBindingFrame()
    }

    override fun onViewReady() { }

    open fun onBindingReady() { }

    override fun onDestroyView() {
        super.onDestroyView()
        val binding = binding
        binding.unbind()
        binding.lifecycleOwner = null
        clearViewCache()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override val layoutId: Int
        get() = 0

    private var viewCache: MutableMap<Int, View?> = mutableMapOf()

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findCachedView(@IdRes id: Int): View? {
        // Lookups go through the fragment's current view, so this returns null and caches nothing
        // before the view exists or after it is gone.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }

}
