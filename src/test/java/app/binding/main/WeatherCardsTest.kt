/*
 * Checks that adding TodayWeatherFragment to a plain FragmentActivity throws a
 * NullPointerException during the commit itself, so the failure surfaces inside assertThrows.
 */
package app.binding.main

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeatherCardsTest {

    /**
     * Cards whose binding finds its root by the "layout/..." tag stop there: the binder mapper compares the
     * root's tag with a hidden string (""), so the root carries "" and the binding's root view is not found.
     */
    @Test
    fun todayCardStopsAtItsRootTag() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        assertThrows(NullPointerException::class.java) {
            // commitNow runs the fragment's view creation at once, and that is where the binding
            // looks up its root.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, TodayWeatherFragment()).commitNow()
        }
    }
}
