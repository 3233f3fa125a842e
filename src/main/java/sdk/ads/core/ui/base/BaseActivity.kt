package sdk.ads.core.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the ad pages (com.talromex.nativead.NativeAdActivity): its layout, window set-up, views, intent and view
 * model. Part P08 completes it; here only the members the ad page overrides and reads.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getLayoutId(): Int

    open fun setupWindow() {}

    abstract fun initViews()

    open fun handleIntent(savedInstanceState: Bundle?) {}

    abstract fun createViewModel(): VM
}
