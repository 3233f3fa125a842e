package app.ui.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.binding.mapper.StatusBarHelper
import app.startup.AppLogger
import app.ui.base2.BaseViewModel
import app.rx.lifecycle.LifecycleCallback
import java.util.concurrent.atomic.AtomicReference

/**
 * A base Fragment that uses DataBinding and a ViewModel.
 *
 * @param VB The ViewBinding/DataBinding type.
 * @param VM The ViewModel type.
 * @property layoutId The layout resource id.
 */
abstract class BaseBindingFragment<VB : ViewDataBinding, VM : BaseViewModel>(
    private val layoutId: Int
) : Fragment() {

    lateinit var binding: VB
    var viewCache = mutableMapOf<Int, View>()
    private val viewModelLazy = lazy { createViewModel() }
    private var finishHandled = false
    private var firstResumed = false

    /** Returns the ViewModel for this Fragment. */
    val viewModel: VM by viewModelLazy

    /** Creates the ViewModel instance. Subclasses must implement. */
    abstract fun createViewModel(): VM

    /** Initializes view components. Called after the view is created. */
    abstract fun initView()

    /** Initializes data. Called after [initView]. */
    open fun initData() {}

    /** Sets up listeners. Called after [initView] and [initData]. */
    open fun setupListeners() {}

    /** Called once when the hosting activity is finishing. */
    open fun onFinish() {}

    /** Called on the first resume of the Fragment. */
    open fun onFirstResume() {}

    /**
     * Returns the light status bar override.
     * @return True for light (black text), false for dark (white text),
     * or null to leave the status bar unchanged.
     */
    open fun getLightStatusBarOverride(): Boolean? = null

    /** Holder for an optional [LifecycleCallback] notified on resume and pause. */
    var resultHolder = AtomicReference<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        applyWindowStyle(context)
    }

    private fun applyWindowStyle(context: Context) {
        val lightBars = getLightStatusBarOverride()
        if (lightBars != null && context is Activity) {
            StatusBarHelper.setLightBars(context.window, lightBars)
        }
    }

    override fun onPause() {
        super.onPause()

        resultHolder.get()?.let {
            if (it is LifecycleCallback) {
                it.onFragmentPaused(this)
            }
        }

        try {
            if (requireActivity().isFinishing) {
                ensureFinished()
            }
        } catch (e: Exception) {
            AppLogger.logDebug(e.toString())
        }
    }

    private fun ensureFinished() {
        if (finishHandled) return
        finishHandled = true
        onFinish()
    }

    override fun onResume() {
        super.onResume()

        if (!firstResumed) {
            onFirstResume()
            firstResumed = true
        }

        resultHolder.get()?.let {
            if (it is LifecycleCallback) {
                it.onFragmentResumed(this)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Finds and caches a view by its ID.
     * Prevents repeated [View.findViewById] calls for the same element.
     */
    open fun getViewById(viewId: Int): View? {
        var view = viewCache[viewId]
        if (null == view) {
            view = getView()?.findViewById(viewId)
            view?.also { viewCache[viewId] = it }
        }
        return view
    }

    /**
     * Clears the view cache.
     * Called after [Fragment.onDestroyView] to free memory.
     */
    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
