package app.crash

import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The status bar's height is added on top of a view's fixed height, also before the view is laid out. */
@RunWith(RobolectricTestRunner::class)
class WindowStylerTest {

    @Test
    fun fixedHeightGrowsByTheStatusBarBeforeLayout() {
        val context = RuntimeEnvironment.getApplication()
        val view = View(context).apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120) }

        WindowStyler.applyTopPadding(context, view)

        assertEquals(120 + WindowStyler.getStatusBarHeight(context), view.layoutParams.height)
    }
}
