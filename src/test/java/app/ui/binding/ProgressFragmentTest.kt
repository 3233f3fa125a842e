/*
 * Drives the loading page and its progress model under Robolectric. One test adds the page to a
 * live activity and expects it to stop before any view exists. The other collects every progress
 * value the model posts while it loads its sources.
 */
package app.ui.binding

import androidx.fragment.app.FragmentActivity
import app.loader.LoadProgressViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgressFragmentTest {

    /**
     * The loading page looks its binding's inflate method up by a hidden name (""), finds none and makes no
     * view; its binding stays unset, so resuming the page fails there.
     */
    @Test
    fun loadingPageStopsAtItsHiddenInflateMethodName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProgressFragment()
        assertThrows(UninitializedPropertyAccessException::class.java) {
            // commitNow runs the page's lifecycle synchronously, so the failure is raised inside
            // this block rather than on a later looper pass.
            activity.supportFragmentManager.beginTransaction().add(fragment, ProgressFragment.TAG).commitNow()
        }
        assertNull(fragment.view)
    }

    /** The loading progress runs to 100; without a session config no permission check is asked for. */
    @Test
    fun loadingProgressRunsToFullWithoutPermissionCheck() = runBlocking {
        val model = LoadProgressViewModel()
        val seen = ArrayList<Float>()
        // observeForever needs no lifecycle owner, so every value the model posts lands in the
        // list: twenty values in all, ending at 100.
        model.progress.observeForever { seen += it }
        assertFalse(model.loadSources(androidx.fragment.app.Fragment()))
        assertEquals(100f, seen.last())
        assertEquals(20, seen.size)
    }
}
