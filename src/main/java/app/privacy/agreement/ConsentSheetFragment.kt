/*
 * Shows a privacy agreement dialog that cannot be cancelled by back press or outside tap, with
 * clickable agreement text, two lists and agree/cancel buttons. Opening the dialog and clicking
 * either button each send an event through EventReporter. Agreeing works only when the checkbox is
 * ticked; it then sets RESULT_OK, writes the current time to both MmkvStore and AppPreferences,
 * pauses AdsFacade and dismisses. Cancelling sets result code -2 and dismisses.
 */
package app.privacy.agreement

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragment.dialog.BaseDialogFragment2
import app.ui.recycler.BaseListAdapter
import app.ui.recycler.BindingViewHolder
import app.global.DisplayUtil
import app.global.ApplicationHolder
import com.zc.dc.ORIM as StringDecoder
import app.ads.bridge.AdsFacade
import app.databinding.layouts.AppPreferences
import app.databinding.layouts.EventReporter
import app.main.feature.databinding.ItemBinding
import app.weather.main.databinding.SheetDialogBinding
import app.main.feature.databinding.ShortcutItemBinding
import app.settings.MmkvStore
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

class ConsentSheetFragment : BaseDialogFragment2() {

    /**
     * Scoped to the host activity, so this dialog shares one PrivacyAgreementViewModel instance
     * with that activity; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: PrivacyAgreementViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(PrivacyAgreementViewModel::class.java)
    }

    /**
     * Assigned in createBinding and read in onActivityCreated and confirmAgreement, so those must
     * run after createBinding.
     */
    private lateinit var binding: SheetDialogBinding

    /**
     * For example, a 2000 px tall screen gives 2000 * 0.86 = 1720 px.
     */
    override fun getDialogHeight(): Int {
        // 屏幕高度的 86%
      return (DisplayUtil.getScreenHeight() * .86F).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = SheetDialogBinding.inflate(inflater, container, false)
        // The click event is reported before the checkbox is checked, so it is sent even when
        // agreement is refused.
        binding.agreeButton.setOnClickListener {
            EventReporter.report(StringDecoder.decode(byteArrayOf(), 42), mapOf(ORIM.decode(byteArrayOf(), 127) to StringDecoder.decode(byteArrayOf(), 133)))
            confirmAgreement()
        }
        binding.cancelButton.setOnClickListener {
            EventReporter.report(ORIM.decode(byteArrayOf(), 168), mapOf(StringDecoder.decode(byteArrayOf(), 14) to StringDecoder.decode(byteArrayOf(), 83)))
            // -2 differs from RESULT_OK (-1) and RESULT_CANCELED (0).
            setResultCode(-2)
            // Unlike dismiss, this does not throw if the click arrives after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.report(ORIM.decode(byteArrayOf(), 195), mapOf(StringDecoder.decode(byteArrayOf(), 221) to StringDecoder.decode(byteArrayOf(), 159)))
        // The view model is attached to the layout before loadContent is called.
        binding.viewModel = viewModel
        viewModel.loadContent()
        // 必须开启，否则超文本不可点击
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance())
        // 由两个提示键生成提示列表
        val promptKeys = arrayOf<String>()
        val summary = ArrayList<PromptItem>(2)
        for (i in 0 until 2) {
            summary.add(WeatherEntryFactory.createEntry(promptKeys[i]))
        }
        val summaryList =
                MenuItemProvider.getItems()
        binding.menuList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The adapter receives a mutable copy of the provider's items.
            adapter = SummaryAdapter(requireContext(), summaryList.toMutableList())
        }
        binding.promptList.run {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = ItemAdapter(requireContext(), summary.toMutableList())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps no longer close the dialog, so it closes through the
        // buttons' dismiss calls.
        isCancelable = false
    }

    private fun confirmAgreement() {
        // With the box unticked, a toast with R.string.yr8 is shown, the dialog stays open and
        // nothing is stored.
        if (!binding.agreeCheckBox.isChecked) {
            Toast.makeText(requireContext(), ApplicationHolder.getString3(R.string.yr8), Toast.LENGTH_SHORT).show()
            return
        } else {
            agreeAndDismiss()
        }
    }

    private fun agreeAndDismiss() {
        setResultCode(Activity.RESULT_OK)
        // 记录用户确认隐私协议的时间
        val timestamp = System.currentTimeMillis()
        // The same timestamp goes to both stores, so they hold an equal value.
        MmkvStore.instance.setLongE(timestamp)
        AppPreferences.instance.timestamp = timestamp
        // Ads are paused before the dialog is dismissed.
        AdsFacade.pause()
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): ConsentSheetFragment {
            return ConsentSheetFragment().apply {
                // An empty Bundle, so the fragment has non-null arguments.
                arguments = Bundle()
            }
        }
    }

    /**
     * The incoming list is copied into a mutable list; a null list is passed to BaseListAdapter as
     * null.
     */
    class SummaryAdapter(context: Context, list: List<MenuItem>?) : BaseListAdapter<SummaryViewHolder, MenuItem>(context, list?.toMutableList()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
            val binding =
                    ShortcutItemBinding.inflate(inflater, parent, false)
            return SummaryViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {
            val item = getItem(position)
            // A position whose getItem returns null is left unbound, so a recycled holder keeps
            // its earlier content.
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    class SummaryViewHolder(binding: ShortcutItemBinding) :
            BindingViewHolder<MenuItem, ShortcutItemBinding>(binding) {
        override fun bind(item: MenuItem, position: Int) {
            binding.item = item
            // Applies the new item at once rather than on the next frame, so a recycled row never
            // shows its previous item.
            binding.executePendingBindings()
        }
    }

    /**
     * Same structure as SummaryAdapter, but inflates ItemBinding rows for PromptItem values.
     */
    class ItemAdapter(context: Context, list: List<PromptItem>?) : BaseListAdapter<ItemViewHolder, PromptItem>(context, list?.toMutableList()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val binding = ItemBinding.inflate(inflater, parent, false)
            return ItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val item = getItem(position)
            // As in SummaryAdapter, a null item leaves the holder unbound.
            if (item != null) {
                holder.bind(item, position)
            }
        }

    }

    class ItemViewHolder(binding: ItemBinding) :
            BindingViewHolder<PromptItem, ItemBinding>(binding) {
        override fun bind(item: PromptItem, position: Int) {
            binding.item = item
            // Binds immediately for the same reason as SummaryViewHolder.
            binding.executePendingBindings()
        }
    }

}
