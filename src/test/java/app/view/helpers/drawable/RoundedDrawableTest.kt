package app.view.helpers.drawable

import android.graphics.Color
import android.graphics.Rect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoundedDrawableTest {

    /** Padding with a zero side (horizontal only) is the padding the drawable reports. */
    @Test
    fun horizontalOnlyPaddingIsReported() {
        val drawable = RoundedDrawable.ofColorRadius(Color.WHITE, 8f)
        drawable.setPadding(16, 0, 16, 0)
        val rect = Rect()
        assertTrue(drawable.getPadding(rect))
        assertEquals(Rect(16, 0, 16, 0), rect)
    }
}
