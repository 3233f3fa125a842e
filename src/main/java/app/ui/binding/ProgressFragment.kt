/*
 * Shows a loading screen whose percentage comes from the view model, then finishes the host
 * activity. Lazy loading stops the cache facade and starts two coroutines. One logs, reports
 * events and preloads ads. The other waits for loadSources and, once the fragment is resumed,
 * closes with a fade, calling checkPermission first only when loading succeeded. onViewCreated
 * separately fills R.id.mv with a child fragment.
 */
package app.ui.binding

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.whenResumed
import app.ads.splash2.AdLoadTask
import app.auth.authorizer.Authorizer
import app.databinding.layouts.EventReporter
import app.sdk.core.feature.cache.CacheFacade
import app.loader.LoadProgressViewModel
import app.base.common.core.support.log.Logger2
import app.startup.createFragment
import app.ui.base2.BaseBindingFragment
import app.ui.binding.item.EventRecorder
import app.ui.reactive.launchIn
import com.zc.dc.ORIM as StringDecoder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlinx.coroutines.Dispatchers

class ProgressFragment : BaseBindingFragment<EventRecorder, LoadProgressViewModel>(), Authorizer {

    companion object {
        @JvmField
        val TAG = ORIM.decrypt(byteArrayOf(), 87)
    }

    /**
     * Satisfies Authorizer by handing it the activity this fragment is attached to, so this throws
     * if called while detached.
     */
    override fun hostActivity(): FragmentActivity = requireActivity()

    override fun onLazyLoad() {
        CacheFacade.stop()
        launchIn {
            Logger2.logInfoLine(ORIM.decrypt(byteArrayOf(), 181))
            EventReporter.report(ORIM.decrypt(byteArrayOf(), 81), mapOf(ORIM.decrypt(byteArrayOf(), 222) to ORIM.decrypt(byteArrayOf(), 235)))
            EventReporter.report(ORIM.decrypt(byteArrayOf(), 93), mapOf(StringDecoder.decode(byteArrayOf(), 151) to StringDecoder.decode(byteArrayOf(), 128)))
            AdLoadTask.preload()
        }
        launchIn(Dispatchers.Main) {
            // whenResumed suspends until the lifecycle is at least resumed, so the activity is not
            // finished while the fragment is paused or in the background.
            if (viewModel.loadSources(this@ProgressFragment)) {
                whenResumed {
                    checkPermission()
                    closeWithFade()
                }
            } else {
                whenResumed {
                    closeWithFade()
                }
            }
        }
        // The fragment itself is the LiveData owner, so updates follow the fragment lifecycle
        // rather than the view lifecycle.
        viewModel.progress.observe(this, { updateProgress(it) })
        // Created enabled and tied to the activity, the callback consumes every back press until
        // the activity is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(requireActivity(), BackPressCallback())
    }

    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back presses are ignored while loading.
        }
    }

    private fun updateProgress(value: Float) {
        // toInt truncates, so 42.7 shows as 42% and sets the container to 42.
        binding.title.text = ORIM.decrypt(byteArrayOf(), 166) + value.toInt() + "%"
        binding.container.setProgress(value.toInt())
    }

    private fun closeWithFade() {
        EventReporter.report(ORIM.decrypt(byteArrayOf(), 138), mapOf(StringDecoder.decode(byteArrayOf(), 41) to ORIM.decrypt(byteArrayOf(), 165)))
        requireActivity().apply {
            finish()
            // Called right after finish so the exit uses the platform fade animations.
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 184), mapOf(ORIM.decrypt(byteArrayOf(), 59) to ORIM.decrypt(byteArrayOf(), 121)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragment = createFragment(requireContext(), StringDecoder.decode(byteArrayOf(), 252))
        // The non-null assertion throws if createFragment returns null.
        childFragmentManager.beginTransaction().replace(R.id.mv,fragment!!).commit()
    }
}
