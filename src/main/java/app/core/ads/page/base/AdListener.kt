/*
 * An activity base whose onCreate sets the data-bound layout and ties the binding to this
 * activity's lifecycle. It then builds the view model, so initData and setupFullscreen can use
 * both.
 */
package app.core.ads.page.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/**
 * Base of the full-screen ad page com.ng.adpage.AdPageActivity: binds its layout, makes its view model, reads its
 * intent ([initData]) and then makes the window full-screen; [onFinishHook] runs as the page finishes.
 */
abstract class AdListener<B : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    /**
     * binding and viewModel are lateinit, so reading either before onCreate sets it throws.
     */
    private lateinit var binding: B
    lateinit var viewModel: VM

    fun getBinding(): B = binding

    abstract fun getLayoutId(): Int

    abstract fun createViewModel(): VM

    abstract fun initData(bundle: Bundle?)

    open fun setupFullscreen() {}

    open fun onFinishHook() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        // With an owner set, LiveData bound in the layout updates the views while the activity is
        // active.
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        initData(intent?.extras)
        setupFullscreen()
    }

    override fun finish() {
        // The hook runs before super.finish, so it still sees the activity before finishing
        // starts.
        onFinishHook()
        super.finish()
    }
}
