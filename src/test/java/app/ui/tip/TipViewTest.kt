/*
 * Checks TipView's visibility through show and hide on a plain Robolectric activity.
 */
package app.ui.tip

import android.app.Activity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TipViewTest {

    /** The tip overlay shows a message over the page and hides again; an empty message shows nothing. */
    @Test
    fun tipShowsAndHides() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val tip = TipView(activity)
        // The empty message goes first, proving it does not turn the overlay on before a real
        // message does.
        tip.show("")
        assertFalse(tip.isVisible())
        tip.show("Loading")
        assertTrue(tip.isVisible())
        tip.hide()
        assertFalse(tip.isVisible())
    }
}
