/*
 * Shows a settings list with a push-notification switch and three rows whose subtitles come from
 * the app config. The binding is inflated first, then the switch is synced with and wired to
 * SettingsStore. loadItems supplies the rows, and each row resolves its subtitle asynchronously
 * through SummaryItem's chain: config source, then extract, then render.
 */
package app.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ad.splash.SettingsStore
import app.config.model.AppConfig
import app.config.model.AppConfig2
import app.databinding.FragmentSettingsBinding
import app.databinding.layouts.AppSdk
import app.sessiontimer.AnchorStore
import app.settings.remote.AdConfig2
import com.zc.dc.ORIM as StringDecoder
import com.zc.dc.ORIM
import java.text.SimpleDateFormat
import java.util.Date

class SettingsFragment : BaseListFragment() {

    /**
     * Assigned only in inflateBinding, so getRecyclerView and bindPushSwitch must not run before
     * inflation.
     */
    lateinit var binding: FragmentSettingsBinding

    override suspend fun loadItems(): ArrayList<ListItem> {
        // The capacity is only an initial size hint, and the list grows to fit the three rows. The
        // order of the addItem calls sets the row order.
        val result = ArrayList<ListItem>(2)
        addItem(result, StatusItem())
        addItem(result, TitleItem())
        addItem(result, TimestampItem())
        return result
    }

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewDataBinding {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // Runs after the assignment above because it reads binding.pushSwitch.
        bindPushSwitch()
        return binding
    }

    fun bindPushSwitch() {
        // The stored state is applied before the listener is attached, so setting it does not
        // trigger a write back to SettingsStore.
        binding.pushSwitch.isChecked = SettingsStore.INSTANCE.isPushEnabled(); binding.pushSwitch.setOnCheckedChangeListener(::onPushCheckedChanged)
    }

    private fun onPushCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        SettingsStore.INSTANCE.setPushEnabled(isChecked)
    }

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment {
            val args = Bundle()
            val fragment = SettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    class StatusItem : SessionSummaryItem(ORIM.decrypt(byteArrayOf(), 216)) {
        override suspend fun render(config: AppConfig, value: AdConfig2): CharSequence {
            // Shows the logging flag as true or false and ignores both the config and the
            // extracted value.
            return AppSdk.isLoggingEnabled().toString()
        }
    }

    class TitleItem : SessionSummaryItem(StringDecoder.decode(byteArrayOf(), 37)) {
        override suspend fun render(config: AppConfig, value: AdConfig2): CharSequence {
            return value.toString() + ""
        }
    }

    class TimestampItem : SessionSummaryItem(ORIM.decrypt(byteArrayOf(), 180)) {
        override suspend fun render(config: AppConfig, value: AdConfig2): CharSequence {
            // The subtitle is the local anchor's plain toString, independent of config and value.
            val timestamp = AnchorStore.instance.getLocalAnchor()
            return timestamp.toString()
        }

        /**
         * Builds a new SimpleDateFormat on each call and uses the default locale and time zone.
         */
        fun formatTime(timeMillis: Long): String {
            return SimpleDateFormat(ORIM.decrypt(byteArrayOf(), 19)).format(Date(timeMillis))
        }
    }

    /**
     * Item whose subtitle is rendered from a value extracted from the current config;
     * falls back to fixed text when the config or the value is missing.
     */
    abstract class SummaryItem<F>(text: CharSequence) : BaseListFragment.AsyncListItem(text) {
        /**
         * A null result makes computeSubtitle return fallback text instead of calling render.
         */
        abstract fun extract(config: AppConfig): F?
        abstract suspend fun render(config: AppConfig, value: F): CharSequence

        override suspend fun computeSubtitle(): CharSequence {
            // Two separate fallbacks apply: one when no config source exists and one when extract
            // yields null. render runs only when both are present.
            val config = AppConfig2.configSource ?: return StringDecoder.decode(byteArrayOf(), 34)
            val extracted = extract(config) ?: return ORIM.decrypt(byteArrayOf(), 14)
            return render(config, extracted)
        }
    }

    abstract class SessionSummaryItem(text: CharSequence) : SummaryItem<AdConfig2>(text) {
        /**
         * A null banner config here leads to the second fallback text.
         */
        override fun extract(config: AppConfig): AdConfig2? = config.getBannerCfg()
    }
}
