/*
 * Opens each settings screen in a new activity and clicks its switches, checking that the value
 * lands in the key-value store. show adds the fragment to the activity's content view and idles
 * the main looper so its preferences and views are ready before any lookup. The info dialog reads
 * AppSdk, so AppSdk.init2 must run before that dialog is created.
 */
package app.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.ad.splash.SettingsStore
import app.databinding.layouts.AppSdk
import app.device.info.AppInfoHolder
import app.settings.fragments.SettingsFragment
import app.settings.weather.ui.prefs.AlertSettingsFragment
import app.ui.list.SettingsFragment as InfoSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    private fun show(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity
    }

    /**
     * findPreference returns the first preference with the given key, and !! fails if there is
     * none.
     */
    private fun PreferenceFragmentCompat.switch(): SwitchPreferenceCompat = findPreference("")!!

    /**
     * The settings switches are kept in the app's key-value store. Both switches of SettingsFragment have a
     * hidden key (""), so both lookups find the first switch, which keeps the second one's setting.
     */
    @Test
    fun switchesAreKeptInTheStore() {
        val settings = SettingsFragment()
        show(settings)
        settings.switch().performClick()
        assertTrue(settings.switch().isChecked)
        // One click on the first switch turns it on and stores true, which getBoolD reads back.
        assertEquals(true, MmkvStore.instance.getBoolD())

        val alerts = AlertSettingsFragment()
        show(alerts)
        // The starting state comes from the store, so the check compares against its opposite
        // rather than a fixed value.
        val before = alerts.switch().isChecked
        alerts.switch().performClick()
        assertEquals(!before, MmkvStore.instance.getBoolA())

        // The info rows read the SDK set up with the app's own provider, as the start-up chain sets it up
        AppSdk.init2(RuntimeEnvironment.getApplication(), AppInfoHolder.getInstance().getProvider(), "test")
        val info = InfoSettingsFragment.newInstance()
        info.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, null)
        ShadowLooper.idleMainLooper()
        // One click toggles the push switch, and SettingsStore must then hold its new state.
        info.binding.pushSwitch.performClick()
        assertEquals(info.binding.pushSwitch.isChecked, SettingsStore.INSTANCE.isPushEnabled())
    }
}
