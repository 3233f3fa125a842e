package app.settings.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsFragment2Test {

    /**
     * Leaving the settings page for another screen and coming back by back rebuilds its view with the same rows.
     * (The main looper is not run: a bound row reads the switch from KvStore, whose Room database name is a hidden
     * string, "" here, which Room refuses.)
     */
    @Test
    fun rowsAreNotRepeatedWhenThePageComesBack() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val settings = SettingsFragment2()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, settings).commitNow()
        val rows = settings.binding.recyclerView.adapter!!.itemCount
        assertTrue(rows > 0)

        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment())
            .addToBackStack(null).commit()
        activity.supportFragmentManager.executePendingTransactions()
        activity.supportFragmentManager.popBackStackImmediate()
        assertEquals(rows, settings.binding.recyclerView.adapter!!.itemCount)
    }
}
