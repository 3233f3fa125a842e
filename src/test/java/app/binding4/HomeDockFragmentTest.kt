/*
 * Adds each scroll page to a fresh activity and checks where it stops. The first stack frame of
 * the NullPointerException must belong to that page's binding class.
 */
package app.binding4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.binding.alt2.TabFragment
import app.binding.layout.ContentScrollBinding
import app.ui.banner.layout.ScrollBannerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeDockFragmentTest {

    /**
     * Builds a new activity on each call and returns whatever the commit throws, or null if it
     * completes. The callers' !! turns a null into a test failure.
     */
    private fun stopOf(page: Fragment): Throwable? = runCatching {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    }.exceptionOrNull()

    /**
     * The scroll pages inflate (their four slots under one child of the scroll view). The home dock's binder mapper
     * matches the root's tag with the hidden one (both ""), and its binding, which takes the root from the
     * "layout/..." tag, finds none and stops in its constructor; so does the tab page's.
     */
    @Test
    fun pagesInflateAndStopAtTheirBindings() {
        val dock = stopOf(HomeDockFragment())!!
        assertTrue(dock is NullPointerException)
        // Comparing the top frame's class ties the throw to the binding's own code rather than to
        // the fragment or the inflater.
        assertEquals(ContentScrollBinding::class.java.name, dock.stackTrace[0].className)
        val tab = stopOf(TabFragment())!!
        assertTrue(tab is NullPointerException)
        assertEquals(ScrollBannerBinding::class.java.name, tab.stackTrace[0].className)
    }
}
