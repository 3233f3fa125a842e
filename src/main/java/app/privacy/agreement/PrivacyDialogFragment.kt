/*
 * Shows the privacy-agreement dialog and reports the user's choice through setResultCode, with -1
 * for agree and -2 for decline. inflateView wires the two buttons. onActivityCreated then binds
 * the activity-scoped PrivacyAgreementViewModel, fills its text and enables link taps. Agreeing
 * requires the checkbox to be ticked. It then stores a timestamp in two stores, pauses ads and
 * dismisses.
 */
package app.privacy.agreement

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.pineapple.weather.R
import com.zc.dc.ORIM

import kotlin.math.roundToInt

import app.global.ApplicationHolder
import app.global.DisplayUtil
import app.ui.fragment.dialog.BaseDialogFragment2
import app.databinding.layouts.AppPreferences
import app.databinding.layouts.EventReporter
import app.ads.bridge.AdsFacade
import app.weather.main.databinding.PrivacyDialogBinding
import app.settings.MmkvStore
import com.zc.dc.ORIM as StringDecoder

class PrivacyDialogFragment : BaseDialogFragment2() {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = PrivacyDialogBinding.inflate(inflater, container,false)
        // Confirm goes through the checkbox gate in confirmAgreement.
        binding.confirmButton.setOnClickListener { view -> confirmAgreement() }
        binding.disagreeButton.setOnClickListener { view ->
            // 上报不同意协议点击事件
            EventReporter.trackDown(ORIM.decrypt(byteArrayOf(), 6), mapOf(StringDecoder.decode(byteArrayOf(), 201) to ORIM.decrypt(byteArrayOf(), 33)))
            // -2: declined
            setResultCode(-2)
            // dismissAllowingStateLoss closes the dialog even after the host state has been saved,
            // where dismiss would throw.
            dismissAllowingStateLoss()
        }
        return binding
    }

    /**
     * Assigned in inflateView. onActivityCreated and confirmAgreement read it, so they must run
     * after inflation.
     */
    private lateinit var binding: PrivacyDialogBinding

    private val viewModel: PrivacyAgreementViewModel by lazy {
        // Scoped to the activity, so other fragments of the same activity share this instance.
        // NewInstanceFactory works here because the ViewModel has a no-argument constructor.
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PrivacyAgreementViewModel::class.java)
    }

    companion object {

        @JvmStatic
        fun newInstance(): PrivacyDialogFragment {
            val fragment = PrivacyDialogFragment()
            val args = Bundle()

            fragment.arguments = args
            return fragment
        }
    }

    // 初始化逻辑放在onActivityCreated
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.viewModel = viewModel

        viewModel.loadContent()

        // Without LinkMovementMethod, the ClickableSpans in these views do not respond to taps.
        binding.introView.movementMethod = LinkMovementMethod.getInstance()
        binding.agreementView.movementMethod = LinkMovementMethod.getInstance()
        EventReporter.trackDown(StringDecoder.decode(byteArrayOf(), 179), mapOf(ORIM.decrypt(byteArrayOf(), 39) to ORIM.decrypt(byteArrayOf(), 198)))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it closes only through the
        // buttons.
        setCancelable(false)
    }


    /**
     * 确认同意协议
     */
    private fun confirmAgreement() {
        // An unchecked box shows a toast and returns without a result code.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), ApplicationHolder.getText3(R.string.yr8), Toast.LENGTH_SHORT).show()
            return
        }
        submitAgreement()
    }



    private fun submitAgreement() {
        // 上报同意协议点击事件
        EventReporter.trackDown(ORIM.decrypt(byteArrayOf(), 122), mapOf(ORIM.decrypt(byteArrayOf(), 212) to ORIM.decrypt(byteArrayOf(), 54)))
        // -1: agreed
        setResultCode(-1)
        // The same millisecond value is written to both stores so that they agree.
        val timestamp = System.currentTimeMillis()
        MmkvStore.instance.setLongE(timestamp)
        AppPreferences.instance.timestamp = timestamp
        AdsFacade.pause()
        dismissAllowingStateLoss()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun dialogHeight(): Int {
        // Height is 86% of screen width. For example, a width of 1080 gives 928.8, which rounds to
        // 929.
        return (DisplayUtil.getScreenWidth() * 0.86f).roundToInt()
    }

}
