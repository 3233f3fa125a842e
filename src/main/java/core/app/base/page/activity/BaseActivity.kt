/*
 * Template for data-bound activities. onCreate fixes the order: layout binding, view model, intent
 * data, action bars, listeners. Each subclass hook can therefore rely on what came before it.
 * onDestroy clears the subclass's view cache.
 */
package core.app.base.page.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the full-screen ad sequence com.rv.splash.AdSplashActivity: binds its layout, makes its view model, reads
 * its intent ([initData]), hides the action bars and sets its listeners; the page's view cache is cleared with it.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    abstract fun obtainViewModel(): VM

    abstract fun initData(savedInstanceState: Bundle?)

    abstract fun findCachedView(viewId: Int): View?

    abstract fun clearViewCache()

    open fun hideActionBars() {}

    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initData and initListener use it. Setting the lifecycle
        // owner lets LiveData in the layout update while the page is active.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        viewModel = obtainViewModel()
        initData(savedInstanceState)
        hideActionBars()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }
}
