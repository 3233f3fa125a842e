/*
 * Binds one switch on a preference screen to a boolean kept by MmkvStore through getBoolA and
 * setBoolA. onCreatePreferences loads the stored value into the switch, and each click saves the
 * new state and reports one of two event names to EventReporter. A view cache lives until
 * onDestroyView.
 */
package app.settings.weather.ui.prefs

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.databinding.layouts.EventReporter
import com.zc.dc.ORIM as StringDecoder
import app.settings.MmkvStore
import com.pineapple.weather.R
import com.zc.dc.ORIM

class AlertSettingsFragment : PreferenceFragmentCompat() {

    companion object {
        @JvmField
        val keyText = ORIM.decrypt(byteArrayOf(), 10)

        @JvmStatic
        fun newInstance(): AlertSettingsFragment = AlertSettingsFragment()
    }

    // Views looked up by id, kept until the view is destroyed
    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.title = ORIM.decrypt(byteArrayOf(), 136)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.yv1)

        findPreference<SwitchPreferenceCompat>(
            StringDecoder.decode(
                byteArrayOf(),
                140
            )
        )?.apply {
            // Seeds the switch from storage rather than leaving whatever the inflated XML gave it.
            isChecked = MmkvStore.instance.getBoolA()

            setOnPreferenceClickListener { preference ->
                onSwitchToggled(this, preference)
            }
        }
    }

    private fun onSwitchToggled(switchPreferenceCompat: SwitchPreferenceCompat, preference: Preference): Boolean {
        // A two-state preference flips itself before calling its click listener, so this is
        // already the new value.
        val isChecked = switchPreferenceCompat.isChecked
        MmkvStore.instance.setBoolA(isChecked)
        if (isChecked) {
            EventReporter.trackName(
                ORIM.decrypt(
                    byteArrayOf(),
                    169
                )
            )
        } else {
            EventReporter.trackName(
                StringDecoder.decode(
                    byteArrayOf(),
                    182
                )
            )
        }
        // False leaves the click unconsumed, so the library's normal click handling still runs.
        return false
    }

    fun clearViewCache() = viewCache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops findCachedView returning views from a destroyed hierarchy once the
        // view is recreated.
        clearViewCache()
    }

    fun findCachedView(@IdRes id: Int): View? {
        // Only hits are cached; a missed id, or a call before the view exists, returns null and is
        // looked up again next time.
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
        return view
    }
}
