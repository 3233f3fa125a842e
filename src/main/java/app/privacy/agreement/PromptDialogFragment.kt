package app.privacy.agreement

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.bridge.AdsFacade
import app.databinding.layouts.AppPreferences
import app.databinding.layouts.EventReporter
import app.main.feature.databinding.ItemBinding
import app.main.feature.databinding.PromptDialogBinding
import app.main.feature.databinding.ShortcutItemBinding
import app.settings.MmkvStore
import com.zc.dc.ORIM as StringDecoder
import app.ui.fragment.dialog.BaseDialogFragment2
import app.ui.recycler.BaseListAdapter
import app.ui.recycler.BindingViewHolder
import app.global.DisplayUtil
import com.zc.dc.ORIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Non-cancelable prompt dialog. Accepting plays an animation, records the
 * current time and dismisses with result -1; refusing dismisses with result -2.
 */
class PromptDialogFragment : BaseDialogFragment2() {
    private lateinit var binding: PromptDialogBinding
    /**
     * Created on first access and scoped to the hosting activity, so other fragments of that
     * activity reach the same instance; NewInstanceFactory builds it through its no-argument
     * constructor.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[PrivacyAgreementViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance(): PromptDialogFragment {
            // The arguments bundle stays empty, since the dialog takes no parameters.
            val args = Bundle()
            val fragment = PromptDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns 86% of the screen width, rounded to whole pixels: a 1080 px screen gives 928.8,
     * which rounds to 929.
     */
    override fun dialogWidth(): Int {
        return (DisplayUtil.getScreenWidth() * 0.86f).roundToInt()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // Assigns the lateinit binding, so onActivityCreated and both click handlers depend on
        // this method having run first.
        binding = PromptDialogBinding.inflate(inflater, container, false)

        // Accepting only reports the event and starts the animation; the result code and dismissal
        // come later from dismissAndRecord.
        binding.playButton.setOnClickListener {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 0x3d),
                mapOf(ORIM.decrypt(byteArrayOf(), 0xda) to ORIM.decrypt(byteArrayOf(), 0xbf))
            )
            startAnimation()
        }

        // Refusing reports its event, then closes right away without the animation or any stored
        // timestamp.
        binding.closeButton.setOnClickListener {
            EventReporter.report(
                StringDecoder.decode(byteArrayOf(), 0x51),
                mapOf(StringDecoder.decode(byteArrayOf(), 0xf3)
                    to StringDecoder.decode(byteArrayOf(), 0xd4))
            )
            // The result code is set before dismissing, so it is in place when the dialog goes
            // away.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }

        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.report(
            StringDecoder.decode(byteArrayOf(), 0x99),
            mapOf(ORIM.decrypt(byteArrayOf(), 0x95) to ORIM.decrypt(byteArrayOf(), 0xb4))
        )
        // The first read of viewModel here creates it, and it is handed to the layout before
        // loadContent runs.
        binding.viewModel = viewModel
        viewModel.loadContent()
        // LinkMovementMethod lets the link spans in linkText respond to taps.
        binding.linkText.movementMethod = LinkMovementMethod.getInstance()

        // Each string is turned into a PromptItem through WeatherEntryFactory.createEntry.
        val promptItemEntries: List<PromptItem> = arrayOf<String>().map {
            WeatherEntryFactory.createEntry(it)
        }

        val menuItems = MenuItemProvider.getItems()
        binding.shortcutRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // toMutableList gives the adapter its own mutable copy of the menu items.
        binding.shortcutRecycler.adapter = ShortcutAdapter(requireContext(), menuItems.toMutableList())

        binding.itemRecycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.itemRecycler.adapter = PromptItemAdapter(requireContext(), promptItemEntries.toMutableList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Not cancelable means back presses and outside touches do not close the dialog, so only
        // the two buttons end it.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Sets result -1 first, then writes one timestamp to both MmkvStore and AppPreferences so the
     * two stores hold the same value.
     */
    private fun dismissAndRecord() {
        setResultCode(-1)
        val timestamp = System.currentTimeMillis()
        MmkvStore.instance.setLongE(timestamp)
        AppPreferences.instance.timestamp = timestamp
        AdsFacade.pause()
        dismissAllowingStateLoss()
    }

    /**
     * Runs on the main dispatcher because playAnimation touches views. delay suspends rather than
     * blocks, giving the animation 500 ms before dismissal.
     */
    private fun startAnimation() {
        scope.launch(Dispatchers.Main) {
            binding.animationView.playAnimation()
            delay(500)
            dismissAndRecord()
        }
    }

    /**
     * Items may be null and are passed to BaseListAdapter as given.
     */
    class PromptItemAdapter(context: Context, items: MutableList<PromptItem>?) :
        BaseListAdapter<PromptItemViewHolder, PromptItem>(context, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptItemViewHolder {
            val binding = ItemBinding.inflate(inflater, parent, false)
            return PromptItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PromptItemViewHolder, position: Int) {
            val item = getItem(position)
            // A null item leaves the holder unbound, so it keeps whatever it last showed.
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    /**
     * Same pattern as PromptItemAdapter, with ShortcutItemBinding rows built from MenuItem
     * entries.
     */
    class ShortcutAdapter(context: Context, items: MutableList<MenuItem>?) :
        BaseListAdapter<ShortcutViewHolder, MenuItem>(context, items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShortcutViewHolder {
            val binding = ShortcutItemBinding.inflate(inflater, parent, false)
            return ShortcutViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) {
            val item = getItem(position)
            if (item != null) {
                holder.bind(item, position)
            }
        }
    }

    class PromptItemViewHolder(binding: ItemBinding) :
        BindingViewHolder<PromptItem, ItemBinding>(binding) {
        override fun bind(entry: PromptItem, position: Int) {
            binding.setItem(entry)
            // executePendingBindings applies the new item at once, so a recycled row does not show
            // its old data for a frame.
            binding.executePendingBindings()
        }
    }

    class ShortcutViewHolder(binding: ShortcutItemBinding) :
        BindingViewHolder<MenuItem, ShortcutItemBinding>(binding) {
        /**
         * Like PromptItemViewHolder, it binds the item and applies the change right away.
         */
        override fun bind(item: MenuItem, position: Int) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }
}
