/*
 * Shows a preference screen built from an XML resource and keeps two switches in step with two
 * booleans held in MmkvStore. When preferences are created, each switch is looked up by a key
 * decoded at runtime through ORIM.decrypt. It is set from its stored value and given a click
 * listener that writes its new checked state back. Once the activity exists, the screen sets the
 * activity title and reports its name through EventReporter.
 */
package app.settings.fragments

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.databinding.layouts.EventReporter
import app.settings.fragments.SettingsFragment as SettingsPanel
import app.settings.MmkvStore
import com.pineapple.weather.R
import com.zc.dc.ORIM
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {
    private fun firstSwitchKey(): String {
        val bytes = byteArrayOf();
        return ORIM.decrypt(bytes, 236)
    }

    private fun secondSwitchKey(): String {
        val bytes = byteArrayOf();
        return ORIM.decrypt(bytes, 197)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.cfh);

        // If no preference with the decoded key exists in the inflated XML, findPreference yields
        // null and this switch is left unbound without any error.
        findPreference<SwitchPreferenceCompat>(firstSwitchKey())?.also { switchPref ->
            switchPref.isChecked = MmkvStore.instance.getBoolB()
            switchPref.setOnPreferenceClickListener { onFirstSwitchClick(switchPref, it) }
        }
        findPreference<SwitchPreferenceCompat>(secondSwitchKey())?.also { switchPref ->
            switchPref.isChecked = MmkvStore.instance.getBoolD()
            switchPref.setOnPreferenceClickListener { onSecondSwitchClick(switchPref, it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState);
        activity?.title = ORIM.decrypt(byteArrayOf(), 26)
        EventReporter.trackName(ORIM.decrypt(byteArrayOf(), 138))
    }

    override fun onDestroyView() {
        super.onDestroyView();
    }

    companion object {
        @JvmField
        val TAG = ORIM.decrypt(byteArrayOf(), 53)

        @JvmStatic
        fun create(): SettingsPanel {
            return SettingsPanel();
        }

        /**
         * Runs after the switch has toggled, so isChecked already holds the new state that is
         * stored. Returning false lets the preference carry on with its default click handling.
         */
        private fun onFirstSwitchClick(pref: SwitchPreferenceCompat?, p: Preference): Boolean {
            val isSelected = pref?.isChecked ?: false;
            MmkvStore.instance.setBoolB( isSelected);
            return false;
        }

        private fun onSecondSwitchClick(pref: SwitchPreferenceCompat?, p: Preference): Boolean {
            val isSelected = pref?.isChecked ?: false
            MmkvStore.instance.setBoolD(isSelected)
            return false
        }

    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        return false;
    }

}
