/*
 * Base fragment that inflates a data binding and creates a view model by reading its own two
 * generic type arguments through reflection. It turns view-model state changes into showing or
 * hiding a loading tip. It calls onLazyLoad once per view, when the fragment is both resumed and
 * visible. The lifecycle order is onCreateView (binding), then onViewCreated (view model and
 * observer), then onActivityCreated (schedules a next-frame step that sets the binding's lifecycle
 * owner and calls onBindingBound), then onResume (lazy load). onDestroyView resets the flags and
 * the view cache, so the next view gets its own lazy load.
 */
package app.ui.base2

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.common.ui.ImmersionHelper
import app.common.ui.fragment.BaseFragment
import app.ui.tip.TipView
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * BaseBindingFragment
 * - DataBinding 绑定、UI 延迟/懒加载、可见性控制
 * - Loading 展示与隐藏（isSuppressed 开关）
 * - 统一的状态处理：NonInstantiable -> LoadingState / DoneState / ErrorState
 * - 视图缓存与状态栏沉浸式
 */
abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {
    private var resumed= false
    private var visibleToUser = false
    private var loaded = false
    /**
     * Once a visibility hint has been delivered, onResume stops deriving visibility from isHidden,
     * so the hint wins over the hidden state.
     */
    private var userVisibleHintSet = false

    /**
     * Created on the first showLoadingDialog call and reused after that; it is tied to the
     * activity returned by requireActivity.
     */
    private var loadingDialog: TipView? = null

    /** ---------------------
     * DataBinding 初始化（下一帧）
     * --------------------- */
    private fun bindOnFirstFrame(frameTimeNanos: Long) {
        binding.lifecycleOwner = this
        onBindingBound()
    }

    /** 可在 binding 初始化后做监听、动画等一次性设置 */
    open fun onBindingBound() {}

    /** ---------------------
     * ViewModel 状态观察
     * --------------------- */
    private fun observeViewModel() {
        viewModel.state.observe(viewLifecycleOwner) { handleState(it) }
    }

    /**
     * Null and any other state subclass are ignored; an error with a null message hides the tip
     * but skips onLoadFailed.
     */
    private fun handleState(state: NonInstantiable?) {
        if (state == LoadingState) {
            resetLoading()
        } else if (state == DoneState) {
            hideLoading()
        } else if (state is ErrorState) {
            hideLoading()
            val msg = state.message()
            msg?.let { onLoadFailed(it) }
        }
    }

    /** ---------------------
     * 视图缓存
     * --------------------- */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Misses are not cached, so an id that is absent now is looked up again next time; returns
     * null before the view exists or after it is destroyed.
     */
    open fun findCachedView(id: Int): View? {
        var v = viewCache[id]
        if (v == null) {
            val root = view
            if (root != null) {
                v = root.findViewById(id)
                if (v != null) {
                    viewCache[id] = v
                }
            }
        }
        return v
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    /** ---------------------
     * 显隐态与延迟加载
     * --------------------- */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        userVisibleHintSet = true
        tryLazyLoad()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleToUser = !hidden
        tryLazyLoad()
    }

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
        resumed = true
        // Example: a fragment added without a pager gets no hint, so a hidden one stays unloaded
        // until onHiddenChanged(false) arrives.
        if (!userVisibleHintSet) {
            visibleToUser = !this.isHidden
        }
        tryLazyLoad()
    }

    private fun tryLazyLoad() {
        // loaded is set only after onLazyLoad returns, so a throwing onLazyLoad leaves it false
        // and a later visibility or resume event retries it.
        if (!loaded && visibleToUser && resumed) {
            onLazyLoad()
            loaded = true
        }
    }

    open fun isLazyLoadEnabled(): Boolean {
        return false
    }

    open fun onLazyLoad() {}

    /** ---------------------
     * 状态栏沉浸式
     * --------------------- */
    override val isImmersiveBarEnabled: Boolean
        get() = false

    override fun setupImmersionBar() {
        val bar = ImmersionHelper.with(this)
        bar.statusBarDarkFont(isStatusBarDark)
        bar.enable(true)
        bar.init()
    }

    open val isStatusBarDark: Boolean
        get() = false

    /**
     * 可选：数据刷新入口
     */
    open fun onDataRefresh() {}

    /** ---------------------
     * Loading 展示与隐藏
     * --------------------- */
    fun resetLoading(hint: String = StringDecoder.decode(byteArrayOf(), 31)) {
        // On the first call the dialog does not exist yet, so only the block after
        // showLoadingDialog sets suppressed; what the flag does is up to TipView.
        loadingDialog?.let {
            it.suppressed = false
        }
        showLoadingDialog(hint)
        loadingDialog?.let {
            it.suppressed = true
        }
    }

    fun showLoadingDialog(hint: String = ORIM.decrypt(byteArrayOf(), 209)) {
        if (loadingDialog == null) {
            loadingDialog = TipView(requireActivity())
        }
        loadingDialog!!.show(hint)
    }

    /**
     * Clears suppressed before hiding; dismissLoading hides without touching the flag, and both do
     * nothing if no dialog was ever shown.
     */
    fun hideLoading() {
        loadingDialog?.let {
            it.suppressed = false
        }
        dismissLoading()
    }


    fun dismissLoading() {
        loadingDialog?.let {
            it.hide()
        }
    }

    /** ---------------------
     * 生命周期
     * --------------------- */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    private fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Requires the concrete class to extend this one directly with concrete type arguments;
        // otherwise the cast fails outside the try block.
        val type = javaClass.genericSuperclass as ParameterizedType
        try {
            @Suppress("UNCHECKED_CAST")
            val bindingClass = type.actualTypeArguments[0] as Class<V?>
            // Looks up a static method taking (LayoutInflater, ViewGroup, boolean) and calls it
            // with a null receiver and attach set to false, leaving attachment of the root to the
            // fragment manager.
            val method = bindingClass.getDeclaredMethod(ORIM.decrypt(byteArrayOf(), 134), LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            @Suppress("UNCHECKED_CAST")
            binding = method.invoke(null, inflater, container, false) as V
            return binding.root
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        // When reflection fails, no view is returned and binding stays uninitialized, so later
        // binding access in onResume or onDestroyView throws.
        return null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        scheduleFirstFrame()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // 第二个泛型参数即 ViewModel 类型
            @Suppress("UNCHECKED_CAST")
            val viewModelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<VM>
            // The view model is scoped to this fragment, while the observer uses
            // viewLifecycleOwner, so it is removed when the view is destroyed. A failure here is
            // only printed and leaves viewModel uninitialized.
            viewModel = ViewModelProvider(this).get(viewModelClass)
            observeViewModel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The flags are cleared here so that a recreated view runs onLazyLoad again.
        binding.unbind()
        binding.lifecycleOwner = null
        loaded = false
        visibleToUser = false
        userVisibleHintSet = false
        resumed = false
        clearViewCache()
    }

    /** ---------------------
     * 加载失败回调（默认空实现，可覆写）
     * --------------------- */
    open fun onLoadFailed(message: String) {}

    // region View
    lateinit var binding: V
    // endregion

    lateinit var viewModel: VM
    private fun scheduleFirstFrame() {
        // Runs on the next frame rather than now, so onBindingBound happens after the view has
        // been created and the activity is ready.
        Choreographer.getInstance().postFrameCallback { bindOnFirstFrame(it) }
    }

}
