/*
 * Builds a settings screen as a RecyclerView of rows, each holding a title, a type and an optional
 * Runnable that runs when the row is clicked. onActivityCreated calls setupList, which builds the
 * rows (some only when remote config or SDK flags allow) and hands them to ItemAdapter. Each view
 * holder binds its row, then reads a boolean from KvStore under PREF_KEY to choose the switch
 * background; switch rows also get a click handler that stores the negated isChecked through
 * updateSetting. The share row joins SDK identifiers into one line, Base64Url-encodes it and opens
 * it through RouteNavigator.
 */
package app.settings.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ad.binding.ActivityTracker
import app.ads.splash2.AdReporter
import app.api.model.SessionViewModel
import app.cache.RouteNavigator
import app.cache.kv.KvStore
import app.crash.FeedbackSender
import app.databinding.layouts.AppSdk
import app.databinding.layouts.EventReporter
import app.databinding4.ErrorState
import app.dialog.launcher.DialogLauncher
import app.global.BaseBindingFragment
import app.base.common.core.support.log.Logger2
import app.settings.databinding.ListItemBinding
import app.settings.databinding.SettingsBinding
import com.zc.dc.ORIM as StringDecoder
import app.ui.list.DelayedPromptTask
import app.ui.recycler.BaseDiffListAdapter
import app.ui.recycler.BindingViewHolder
import com.pineapple.weather.R
import com.zc.dc.ORIM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import okio.ByteString

/**
 * 设置页：列表行及其点击动作。
 */
class SettingsFragment2 : BaseBindingFragment<SettingsBinding>() {

    /**
     * Set in inflateBinding to the same instance handed to the base class; setupList works through
     * the base class's binding instead.
     */
    private var binding2: SettingsBinding? = null
    /**
     * Row order is insertion order in setupList; the list is cleared first, so calling setupList
     * again rebuilds it instead of appending.
     */
    private val items = mutableListOf<ListItem>()
    /** 开关状态，从 KV 中 [PREF_KEY] 读取，决定开关行的背景图。 */
    private var isChecked: Boolean = true

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding {
        binding2 = SettingsBinding.inflate(inflater, container, false)
        return binding2!!
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title is set through a safe call, so it is skipped while the fragment has no
        // activity.
        EventReporter.trackName(ORIM.decode(byteArrayOf(), 203))
        activity?.setTitle(ORIM.decode(byteArrayOf(), 136))

        setupList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the false that shareDeviceInfo writes before it opens its route.
        ActivityTracker.getInstanceLazy().isChecking = true
    }

    private fun setupList() {
        items.clear()
        // 仅当配置中 bannerCfg.isShowSetting 为 true 时加入该行
        val isShowSetting = SessionViewModel.AdViewModel.getInstance().getResult()?.data?.bannerCfg?.isShowSettingPage()
        // The row appears only for an exact true; a null anywhere in the config chain leaves it
        // out. The trailing lambda becomes the Runnable of the secondary constructor, and this
        // inside it is the fragment.
        if (isShowSetting == true) items.add(ListItem(ListItem.TYPE_ACTION, ORIM.decode(byteArrayOf(), 1), ListItem.TYPE_ACTION) {
            openSupportChat(this)
        })

        // Unlike the other rows, this one takes a DelayedPromptTask instance as its click action.
        items.add(ListItem(0, StringDecoder.decode(byteArrayOf(), 238), ListItem.TYPE_DETAIL, DelayedPromptTask(requireActivity())).apply {
            subtitle = "${AppSdk.instance.getDefaultValue()}"
        })

        // All three must hold: suppressed is true, logging is off and the ready flag's value is
        // exactly false. A null flag value fails the last test, so the switch row is left out.
        if (DialogLauncher.suppressed && !AppSdk.instance.isLoggingEnabled && AppSdk.instance.getReadyFlag().value == false) {
            items.add(ListItem(ListItem.TYPE_SWITCH, ORIM.decode(byteArrayOf(), 183), ListItem.TYPE_SWITCH) {
                noOpEntry()
            })
        }

        // This row's action sends feedback through toggleOption, and the next row's action sends a
        // bug report through launchUpdateCheck.
        items.add(ListItem(ListItem.TYPE_ACTION, StringDecoder.decode(byteArrayOf(), 248), ListItem.TYPE_ACTION) {
            toggleOption()
        })

        items.add(ListItem(ListItem.TYPE_ACTION, ORIM.decode(byteArrayOf(), 166), ListItem.TYPE_ACTION) {
            launchUpdateCheck()
        })

        items.add(ListItem(ListItem.TYPE_ACTION, ORIM.decode(byteArrayOf(), 110), ListItem.TYPE_ACTION) {
            onShareClicked(this)
        })

        // An empty result skips the detail item entirely.
        val describeMode = describeMode()
        if (describeMode.isNotEmpty()) {
            val detailItem = ListItem(4, ORIM.decode(byteArrayOf(), 86), ListItem.TYPE_DETAIL) {
                noOpSwitch()
            }.apply {
                subtitle = describeMode
            }
            // 该项绑定到页面布局，不加入列表
            binding.setItem(detailItem)
        }

        // Each setupList call creates a new adapter and layout manager, replacing the previous
        // ones.
        val adapter = ItemAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        adapter.submitList(items)
    }

    private fun launchUpdateCheck() {
        FeedbackSender.sendBugReport()
    }

    /**
     * Stores the negated value. The background then follows isChecked as it is when the if runs,
     * because updateSetting assigns the field only in its success callback.
     */
    private fun onToggleClick(settingsFragment2: SettingsFragment2, listItemBinding: ListItemBinding, view: View) {
        settingsFragment2.updateSetting(!settingsFragment2.isChecked)
        if (settingsFragment2.isChecked) {
            listItemBinding.switchView.setBackgroundResource(R.drawable.rsl)
        } else {
            listItemBinding.switchView.setBackgroundResource(R.drawable.l_k)
        }
    }

    private fun onShareClicked(settingsFragment2: SettingsFragment2) {
        settingsFragment2.shareDeviceInfo()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * requireContext throws if the fragment is detached when the row is clicked.
     */
    private fun openSupportChat(settingsFragment2: SettingsFragment2) {
        AdReporter.reportClick(settingsFragment2.requireContext())
    }

    /** 协程内构造「键=值」片段列表，再拼成 `paramsLine`，Base64Url 编码后打开路由。 */
    private fun shareDeviceInfo() {
        // Cleared before the coroutine starts; onDestroyView sets it back to true.
        ActivityTracker.getInstanceLazy().isChecking = false
        getLifecycleScope().launch {
            // Pairs keep their order, so keys k1..k3 with values v1..v3 and separator S join into
            // "k1=v1Sk2=v2Sk3=v3".
            val payloadSegments = listOf(
                StringDecoder.decode(byteArrayOf(), 215) to AppSdk.instance.getAppId(),
                StringDecoder.decode(byteArrayOf(), 250) to AppSdk.instance.getSessionId(),
                ORIM.decode(byteArrayOf(), 191) to AppSdk.instance.getAppIdValue(),
            ).map { (k, v) -> "$k=$v" }
            val paramsLine = payloadSegments.joinToString(separator = ORIM.decode(byteArrayOf(), 247))
            Logger2.logTraceMsg(ORIM.decode(byteArrayOf(), 42) + paramsLine)

            // toByteArray uses UTF-8, and okio's base64Url uses the URL-safe alphabet with
            // padding, so "ab" becomes "YWI=".
            val encodedLine = ByteString.of(*paramsLine.toByteArray())
                .base64Url()
            Logger2.logTraceMsg(ORIM.decode(byteArrayOf(), 129) + encodedLine)

            // The result is the SDK's encoded prefix, then a fixed separator, then the encoded
            // parameter line.
            val fullDataParam = AppSdk.instance.getEncodedValue(StringDecoder.decode(byteArrayOf(), 161)) + ORIM.decode(byteArrayOf(), 118) + encodedLine

            RouteNavigator.openRoute(
                context,
                RouteNavigator.RouteRequest(
                    fullDataParam,
                    ORIM.decode(byteArrayOf(), 153),
                    StringDecoder.decode(byteArrayOf(), 69),
                ),
            )
        }
    }

    /**
     * Sets a listener on rowView, in addition to the root listener set in bind; bind calls this
     * only for TYPE_SWITCH rows.
     */
    private fun bindRowClick(listItemBinding: ListItemBinding) {
        listItemBinding.rowView.setOnClickListener { view ->
            onToggleClick(this, listItemBinding, view)
        }
    }

    /**
     * Action for the switch row; a click on its root runs nothing, so only the rowView listener
     * has an effect.
     */
    private fun noOpEntry() {}

    private fun noOpSwitch() {}

    private fun toggleOption() {
        FeedbackSender.sendFeedback()
    }

    /**
     * Compares the version code against ten ErrorState codes in order and returns the string for
     * the first match. Codes that match none fall to the else branch.
     */
    fun describeMode(): String {
        val versionCode = FeedbackSender.getVersionCode()
        return when {
            versionCode == ErrorState.Code.FIRST.code -> StringDecoder.decode(byteArrayOf(), 114)
            versionCode == ErrorState.Code.SECOND.code -> ORIM.decode(byteArrayOf(), 113)
            versionCode == ErrorState.Code.THIRD.code -> ORIM.decode(byteArrayOf(), 15)
            versionCode == ErrorState.Code.FOURTH.code -> StringDecoder.decode(byteArrayOf(), 237)
            versionCode == ErrorState.Code.FIFTH.code -> ORIM.decode(byteArrayOf(), 24)
            versionCode == ErrorState.Code.SIXTH.code -> StringDecoder.decode(byteArrayOf(), 31)
            versionCode == ErrorState.Code.SEVENTH.code -> StringDecoder.decode(byteArrayOf(), 90)
            versionCode == ErrorState.Code.EIGHTH.code -> ORIM.decode(byteArrayOf(), 11)
            versionCode == ErrorState.Code.NINTH.code -> StringDecoder.decode(byteArrayOf(), 203)
            versionCode == ErrorState.Code.TENTH.code -> StringDecoder.decode(byteArrayOf(), 230)
            else -> StringDecoder.decode(byteArrayOf(), 190)
        }
    }

    /**
     * The write is asynchronous. On success the main thread logs the value and stores it in
     * isChecked, so the field lags the request until then.
     */
    fun updateSetting(newState: Boolean) {
        KvStore.openRxApi()
            .putBooleanAsync(ORIM.decode(byteArrayOf(), 218), newState)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 94) + newState)
                isChecked = newState
            })
    }

    /**
     * A missing key reads as true. true selects l_k and false selects rsl.
     */
    fun refreshToggleState(listItemBinding: ListItemBinding) {
        KvStore.openRxApi()
            .getBooleanAsync(PREF_KEY, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { hasGranted ->
                Logger2.logInfoLine(StringDecoder.decode(byteArrayOf(), 69) + hasGranted)
                isChecked = hasGranted
                if (hasGranted) {
                    listItemBinding.switchView.setBackgroundResource(R.drawable.l_k)
                } else {
                    listItemBinding.switchView.setBackgroundResource(R.drawable.rsl)
                }
            })
    }

    companion object {
        /**
         * Decoded once, when the companion object is first used.
         */
        val PREF_KEY = StringDecoder.decode(byteArrayOf(), 252)
    }

    inner class ItemAdapter(context: Context) : BaseDiffListAdapter<ListItem, BindingViewHolder<ListItem, ListItemBinding>>(context) {

        /**
         * The view type comes from ListItem.type, but onCreateViewHolder ignores it and inflates
         * the same layout for every row.
         */
        override fun getItemViewType(position: Int): Int {
            val listItem: ListItem = currentList[position]
            return listItem.type
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ListItem, ListItemBinding> {
            return ItemViewHolder(ListItemBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: BindingViewHolder<ListItem, ListItemBinding>, position: Int) {
            val listItem = getItem(position)
            // Rows for which getItem returns null are left unbound.
            if (listItem != null) {
                holder.bind(listItem, position)
            }
        }
    }

    inner class ItemViewHolder(binding: ListItemBinding) : BindingViewHolder<ListItem, ListItemBinding>(binding), View.OnClickListener {

        override fun bind(item: ListItem, position: Int) {
            // Every row's root sends clicks to onClick, which runs the row's action if it has one.
            binding.root.setOnClickListener(this)
            binding.item = item
            binding.executePendingBindings()

            // Runs on every bind, so each scroll-driven rebind triggers a KvStore read.
            refreshToggleState(binding)

            if (item.type == ListItem.TYPE_SWITCH) {
                bindRowClick(binding)
            }
        }

        override fun onClick(view: View?) {
            val item = binding.item
            item?.action?.run()
        }
    }

    /**
     * Only itemId, title and type take part in equals and hashCode; subtitle and action are body
     * properties. The three action rows built with itemId 1 and type 1 therefore differ only by
     * title.
     */
    data class ListItem(val itemId: Int, val title: CharSequence, val type: Int) {
        companion object {
            const val TYPE_ACTION = 1
            const val TYPE_DETAIL = 2
            const val TYPE_SWITCH = 3
        }

        /**
         * The only path that sets action; rows built with the primary constructor keep a null
         * action and ignore clicks on their root.
         */
        constructor(itemId: Int, title: CharSequence, type: Int, action: Runnable) : this(itemId, title, type) {
            this.action = action
        }

        var subtitle = ""
        var action: Runnable? = null
    }
}
