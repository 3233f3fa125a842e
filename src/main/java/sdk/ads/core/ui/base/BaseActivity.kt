/*
 * Fixes the order of onCreate's setup steps for its subclasses.
 */
package sdk.ads.core.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the ad pages (com.talromex.nativead.NativeAdActivity): binds its layout, makes its view model, reads its
 * intent, then sets up the window and the views.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    /**
     * Both are lateinit, so reading either before onCreate assigns it throws.
     */
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    open fun setupWindow() {}

    abstract fun initViews()

    open fun handleIntent(savedInstanceState: Bundle?) {}

    abstract fun createViewModel(): VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        // The view model exists before handleIntent runs, so intent data can go into it; initViews
        // runs last, after the window is set up.
        viewModel = createViewModel()
        handleIntent(savedInstanceState)
        setupWindow()
        initViews()
    }
}
