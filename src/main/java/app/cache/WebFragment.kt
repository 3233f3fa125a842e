/*
 * Sets up a web view screen from a cached route request, which copies its extras onto this
 * fragment before the page loads. It then takes a WebHost from the router when one is returned and
 * configures the activity-scoped BrowserViewModel with the web view and the host's manager. Back
 * presses go to the view model first, and the activity finishes once it cannot go back. A single
 * scroll report sends url to a MessageSink.
 */
package app.cache

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.common.core.support.log.Logger2
import app.cache.memory2.ExpiringCache as AppGlobals
import app.global.BaseActivity2
import app.global.BaseBindingFragment
import app.nav.getOrCacheValue
import app.business.main.feature.databinding.WebFragmentBinding
import app.business.main.feature.report.MessageSink
import app.databinding3.ObjectRegistry
import app.router.Router
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import kotlinx.coroutines.launch
import me.jessyan.autosize.utils.ScreenUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField

class WebFragment : BaseBindingFragment<WebFragmentBinding>() {

    /**
     * Set after the scroll report is sent so later scroll events send nothing more; it is never
     * reset for this fragment instance.
     */
    private val scrollTriggered = AtomicBoolean(false)
    var webHost: WebHost? = null

    /**
     * Exposed as plain Java fields; onActivityCreated reads these after the route request's
     * copyToExtras has run on this fragment.
     */
    @JvmField
    var useCache = false
    @JvmField
    var url = ""
    @JvmField
    var pageTitle = ""
    @JvmField
    var pageKey = StringDecoder.decode(byteArrayOf(), 208)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): WebFragmentBinding {
        return WebFragmentBinding.inflate(inflater, container, false)
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one BrowserViewModel; it is
     * created on first access.
     */
    private val viewModel: BrowserViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BrowserViewModel::class.java)
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!viewModel.goBackIfPossible(binding.webView)) {
                // Disabling the callback keeps it from catching further back presses while the
                // activity finishes.
                isEnabled = false
                Logger2.logTraceMsg(ORIM.decode(byteArrayOf(), 127))
                (activity as? BaseActivity2)?.let { host ->
                    host.lifecycleScope.launch {
                        host.finish()
                    }
                }
            }
        }
    }

    override fun onLateRestore(savedInstanceState: Bundle?) {
        super.onLateRestore(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no cached route request, the method returns here: there is no binding, no page load
        // and no scroll listener.
        val navRequest = AppGlobals.get().getOrCacheValue<Any>(ORIM.decode(byteArrayOf(), 236))
                as RouteNavigator.RouteRequest? ?: return
        navRequest.copyToExtras(this)

        val navigated = Router.getInstance().build(StringDecoder.decode(byteArrayOf(), 12)).navigation()
        // Only replace the current host when navigation yields one.
        (navigated as? WebHost)?.let { webHost = it }

        binding.setViewModel(viewModel)

        if (pageKey.isNullOrEmpty()) {
            pageKey = StringDecoder.decode(byteArrayOf(), 88)
        }

        // Null when no WebHost was found; the view model then gets a null manager and attach is
        // skipped.
        val permissionManager = webHost?.createManager(pageKey)
        viewModel.configureWebView(binding.webView, pageTitle,
                permissionManager, useCache)
        permissionManager?.attach(requireActivity(), requireActivity(), binding.webView)

        viewModel.postUrl(url)
        binding.actionButton.setOnClickListener {
            viewModel.loadUrl(binding.webView)
        }

        binding.webView.loadUrl(url)

        setupScrollListener()
    }

    private fun setupScrollListener() {
        // setOnScrollChangeListener exists only from API 23, so older devices never send the
        // scroll report.
        if (Build.VERSION.SDK_INT >= 23) {
            binding.webView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                // Reports the page once, after scrolling past two thirds of the screen height.
                if (!scrollTriggered.get() && scrollY >= ScreenUtils.getScreenSize(activity)[1] * 2 / 3) {
                    // For a screen height of 1920 px the threshold is 1280, so the first scrollY
                    // of 1280 or more sends url. A null sink sends nothing but still sets the
                    // flag.
                    val service = ObjectRegistry.navigate(ORIM.decode(byteArrayOf(), 98)) as MessageSink?
                    service?.send(url)
                    scrollTriggered.set(true)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Exceptions from stopping or destroying the web view are swallowed so teardown of the
        // view still completes.
        try {
            binding.webView.stopLoading()
            binding.webView.destroy()
        } catch (ignored: Exception) {
            // no-op
        }
    }
}
