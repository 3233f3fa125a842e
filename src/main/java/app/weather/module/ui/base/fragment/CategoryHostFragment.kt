/*
 * Hosts a child fragment that is fetched for one category. On lazy load it logs the category,
 * shows the loading view and asks an activity-scoped FragmentLoaderViewModel for a fragment. If
 * the response holds a fragment, it is added to the container. Otherwise the loading view stays
 * visible and the response message is shown. Subclasses supply the category and may override
 * shouldShowLoading to make emptyView visible when the binding is inflated.
 */
package app.weather.module.ui.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.framework.core.platform.support.common.BaseBindingFragment
import app.cache2.ApiResponse
import app.weather.module.databinding.BaseFragmentBinding
import app.crash.AppLogger
import app.crash.FragmentNavigator
import com.zc.dc.ORIM

abstract class CategoryHostFragment  : BaseBindingFragment<BaseFragmentBinding>() {

    companion object {
        @JvmField
        val TAG = ORIM.O0000(byteArrayOf(), 107)
    }
    /**
     * Scoped to the activity, so fragments of the same activity share one instance; lazy, so
     * requireActivity is only called on first use.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(FragmentLoaderViewModel::class.java)
    }

    private fun showLoadingView() {
        binding2.loadingView.visibility = View.VISIBLE
    }

    abstract val category: String

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BaseFragmentBinding {
        val binding = BaseFragmentBinding.inflate(inflater, container, false)
        // Only emptyView's visibility is set here; loadingView is changed later by loadData and
        // showContent.
        if (shouldShowLoading()){
            binding.emptyView.visibility = View.VISIBLE
        }else{
            binding.emptyView.visibility = View.GONE
        }
        return binding
    }


    private fun loadData() {
        AppLogger.logError(ORIM.O0000(byteArrayOf(), 142),ORIM.O0000(byteArrayOf(), 96)+ category )
        showLoadingView()
        // The callback receives the ApiResponse and hands it straight to showContent.
        viewModel.requestFragment(requireActivity(), category) {
            showContent(it)
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        loadData()
    }

    private fun showContent(fragmentResponse: ApiResponse<Fragment>) {
        val fragment = fragmentResponse.getOrNull()
        if (fragment != null) {
            hideLoadingView()
            // Using childFragmentManager ties the added fragment to this host's lifecycle.
            FragmentNavigator.addFragment(childFragmentManager, fragment, binding2.container.id)
        } else {
            // 没有可显示的 Fragment 时，显示返回的提示信息
            showLoadingView()
            binding2.errorView.visibility = View.GONE
            // A null message leaves the text empty.
            binding2.retryCount.text = fragmentResponse.message ?: ""
        }
    }

    private fun hideLoadingView() {
        binding2.loadingView.visibility = View.GONE
    }
    /**
     * The default false keeps emptyView gone.
     */
    open fun shouldShowLoading(): Boolean{
        return false
    }
}
