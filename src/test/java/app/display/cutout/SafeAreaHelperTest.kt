package app.display.cutout

import android.app.Activity
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SafeAreaHelperTest {
    /** While the activity is being created its window is not attached yet: no cutout, and no insets taken off. */
    @Test
    fun beforeTheWindowIsAttachedThereIsNoCutout() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        assertFalse(SafeAreaHelper.hasDisplayCutout(activity))
        val visible = Rect().also { activity.window.decorView.getWindowVisibleDisplayFrame(it) }
        assertEquals(visible, SafeAreaHelper.getSafeInsets(activity))
    }
}
