/*
 * Shows a splash ad over the activity content and reports the outcome as integer codes through the
 * observable that showIn returns. A countdown started with the view races the config live data,
 * and a config result cancels it. An ok result loads the ad into the container, and each callback
 * action is mapped to a code. After -2 from a click, or -3 from a bad result or a failed load, the
 * fragment removes itself.
 */
package app.ads.splash

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.ads.loader.AdCacheManager
import app.ads.loader.SdkConfig
import app.cache.memory2.EventRecorder
import app.cache2.ApiResponse
import com.zc.dc.ORIM as StringDecoder
import app.databinding.layouts.EventReporter
import app.databinding4.bindings.SplashBinding
import app.feed.card.Tagged
import app.global.BaseBindingFragment
import app.net.session.ActionType
import app.base.common.core.support.log.Logger2
import app.ui.fragment.dialog.IntDialogObservable
import app.view.helpers.removeFromParent
import com.zc.dc.ORIM
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

/**
 * Splash ad fragment.
 *
 * Lifecycle:
 * 1. [onActivityCreated] starts a 5-second timer and observes the
 *    [SdkConfig] live data. On timeout -3 is emitted.
 * 2. When a result arrives the timer is cancelled. If the result allows
 *    loading, the ad is loaded into the container via [AdCacheManager];
 *    otherwise -3 is emitted and the fragment removes itself.
 * 3. On [ActionType.SHOWN] the container gets a white background and the
 *    splash image is passed to [ViewHelper].
 * 4. On [ActionType.CLOSED] -1 is emitted.
 * 5. On [ActionType.CLICKED] -2 and on [ActionType.FAILED] -3 is emitted, and
 *    the fragment removes itself.
 */
class AdSplashFragment : BaseBindingFragment<SplashBinding>() {

    /**
     * Created lazily on first use, so showIn and every emit share one instance bound to this
     * fragment.
     */
    private val viewModel: IntDialogObservable by lazy { IntDialogObservable(this) }

    /**
     * Kept so that a config result can cancel the pending timeout. It stays null until
     * onActivityCreated runs.
     */
    private var countdownTimer: EventRecorder.Countdown? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SplashBinding {
        return SplashBinding.inflate(inflater, container, false)
    }

    fun showIn(manager: FragmentManager): Observable<Int> =
        viewModel.replaceInContainer(manager, android.R.id.content, StringDecoder.decrypt(byteArrayOf(), 236), this)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.trackName(StringDecoder.decrypt(byteArrayOf(), 14))
        // The timer is bound to the view lifecycle owner. If no config result arrives within 5000
        // ms it emits -3, but unlike the failure branches below it does not remove the fragment.
        countdownTimer = EventRecorder(viewLifecycleOwner)
            .schedule(5000L) {
                Logger2.logTraceMsg(ORIM.decrypt(byteArrayOf(), 171).toString())
                viewModel.emit(-3)
            }
        observeResult()
    }

    private fun observeResult() {
        // Because delivery is bound to viewLifecycleOwner, it stops once the view is destroyed.
        // Every value delivered before then, including later ones, goes through handleResult
        // again.
        SdkConfig.getInstance().configLiveData.observe(viewLifecycleOwner) { response ->
            handleResult(response)
        }
    }

    private fun handleResult(response: ApiResponse<*>?) {
        // The timer is cancelled first so the timeout cannot emit a second code once a result has
        // been handled.
        countdownTimer?.cancel()
        // A null response compares as not true here, so it takes the -3 branch.
        if (response?.isOk() == true) {
            showAdContent()
        } else {
            viewModel.emit(-3)
            dismissFragment()
        }
    }

    private fun showAdContent() {
        val platformKey = StringDecoder.decrypt(byteArrayOf(), 110)
        AdCacheManager.get().loadIntoView(
            platformKey,
            binding.container,
            viewLifecycleOwner
        ) { action ->
            handleAction(action)
        }
    }

    private fun handleAction(action: Tagged<*>) {
        Logger2.logTraceMsg(ORIM.decrypt(byteArrayOf(), 34) + action.meta)
        when (action.meta) {
            ActionType.SHOWN -> {
                // SHOWN only changes the visuals and emits nothing, so subscribers keep waiting
                // for a later action.
                binding.container.setBackgroundDrawable(ColorDrawable(Color.WHITE))
                binding.splashImage.removeFromParent()
            }
            ActionType.CLOSED -> {
                // CLOSED emits -1 without removing the fragment here.
                viewModel.emit(-1)
            }
            ActionType.CLICKED -> {
                Logger2.logTrace(ORIM.decrypt(byteArrayOf(), 46).toString())
                viewModel.emit(-2)
                dismissFragment()
            }
            ActionType.FAILED -> {
                viewModel.emit(-3)
                dismissFragment()
            }
            else -> {}
        }
    }

    private fun dismissFragment() {
        // parentFragmentManager throws when the fragment is not attached. In that case the result
        // is null and the removal is skipped.
        val fragmentManager = try { parentFragmentManager } catch (_: Exception) { null }
        val transaction = fragmentManager?.beginTransaction()
        transaction?.apply {
            remove(this@AdSplashFragment)
            // Allowing state loss lets the removal go ahead even after the host has saved its
            // state, though the change may then be missing when that state is restored.
            commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): AdSplashFragment {
            // The bundle is empty, but setting it still gives the fragment non-null arguments.
            val args = Bundle()
            val fragment = AdSplashFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
