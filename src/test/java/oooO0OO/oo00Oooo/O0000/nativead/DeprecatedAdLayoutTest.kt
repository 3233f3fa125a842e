package oooO0OO.oo00Oooo.O0000.nativead

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The native ad layout that the Pangle feed controller puts on the host's screen. */
@RunWith(RobolectricTestRunner::class)
class DeprecatedAdLayoutTest {
    @Test
    fun rootBackgroundIsTheLayoutsOwn() {
        val layout = DeprecatedAdLayout(RuntimeEnvironment.getApplication())
        layout.setRootViewBg(Color.RED)
        assertEquals(Color.RED, (layout.background as ColorDrawable).color)
    }
}
