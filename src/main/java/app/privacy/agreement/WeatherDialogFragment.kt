/*
 * Shows a dialog that cannot be cancelled and offers two ways to leave it. createBinding inflates
 * the layout and wires both buttons. onActivityCreated then attaches the activity-scoped view
 * model, loads its content and reports an event. Skip closes the dialog at once with a negative
 * result. Close plays an animation, waits 500 ms, then records the current time in two stores,
 * pauses ads and closes with a positive result.
 */
package app.privacy.agreement

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.zc.dc.ORIM

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.roundToInt

import app.global.DisplayUtil
import app.ui.fragment.dialog.BaseDialogFragment2
import app.databinding.layouts.AppPreferences
import app.databinding.layouts.EventReporter
import app.ads.bridge.AdsFacade
import app.feature.home.databinding.WeatherDialogBinding
import app.settings.MmkvStore
import com.zc.dc.ORIM as StringDecoder

class WeatherDialogFragment : BaseDialogFragment2() {

    companion object {
        @JvmStatic
        fun newInstance() : WeatherDialogFragment {
            val args = Bundle()
            val fragment = WeatherDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: WeatherDialogBinding
    /**
     * Keyed to the host activity, so other users of the same provider in that activity share this
     * instance; it is first built in onActivityCreated, when an activity is attached.
     */
    private val viewModel: PrivacyAgreementViewModel by lazy {
        ViewModelProvider(
            this.requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(PrivacyAgreementViewModel::class.java)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        isCancelable = false
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ViewDataBinding {
        // binding is lateinit, and onActivityCreated and both click paths read it, so this
        // inflation must happen first.
        binding = WeatherDialogBinding.inflate(layoutInflater, viewGroup, false)
        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        binding.skipButton.setOnClickListener {
            onSkipClick(it)
        }
        return binding
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        binding.setViewModel(viewModel)
        viewModel.loadContent()
        // LinkMovementMethod makes link spans in the bound texts respond to taps.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        EventReporter.report(StringDecoder.decode(byteArrayOf(), 18), mapOf(StringDecoder.decode(
            byteArrayOf(), 24) to StringDecoder.decode(byteArrayOf(), 143)))
    }

    // The dialog takes 86% of the screen height
    override fun getDialogHeight() : Int {
        // For a 2000 px tall screen, 2000 × 0.86 = 1720 px.
        return (DisplayUtil.getScreenHeight() * 0.86f).roundToInt()
    }

    private fun onSkipClick(view: View) {
        EventReporter.report(ORIM.decrypt(byteArrayOf(), 3), mapOf(ORIM.decrypt(byteArrayOf(), 50) to StringDecoder.decode(
            byteArrayOf(), 22)))
        // Unlike close, this path skips the animation and stores no timestamp.
        setResultCode(DialogInterface.BUTTON_NEGATIVE)
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View){
        playAnimationThenDismiss()
    }

    private fun playAnimationThenDismiss() {
        // The 500 ms delay lets the animation play on screen before the dialog goes away.
        scope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500)
            saveDismissTimeAndClose()
        }

    }

    /**
     * This is the only path that sets BUTTON_POSITIVE and saves the dismissal time.
     */
    private fun saveDismissTimeAndClose() {
        EventReporter.report(ORIM.decrypt(byteArrayOf(), 165), mapOf(ORIM.decrypt(byteArrayOf(), 162) to StringDecoder.decode(
            byteArrayOf(), 34)))
        setResultCode(DialogInterface.BUTTON_POSITIVE)
        // One millis value goes to both stores, so they always hold the same time.
        val millis = System.currentTimeMillis()
        MmkvStore.instance.setLongE(millis)
        AppPreferences.instance.timestamp = millis
        AdsFacade.pause()
        dismissAllowingStateLoss()
    }
}
