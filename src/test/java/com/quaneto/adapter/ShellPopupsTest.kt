/*
 * Builds three popup activities with Robolectric. TopNoticeActivity must show its message extra
 * and finish on a touch outside its window. PopupDialogActivity and FloatingDialogActivity must
 * ignore back and finish only when their own close view is clicked.
 */
package com.quaneto.adapter

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The game shell's popups, started with their extras (keys are hidden strings, "" at run time). */
@RunWith(RobolectricTestRunner::class)
class ShellPopupsTest {
    @Test
    fun topNoticeShowsItsMessageAndClosesOnATouchOutside() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TopNoticeActivity::class.java).putExtra("", "Rain at 5 pm")
        val notice = Robolectric.buildActivity(TopNoticeActivity::class.java, intent).setup().get()
        // The text is read from the activity's tvContent field rather than looked up by id.
        assertEquals("Rain at 5 pm", notice.tvContent.text.toString())

        // The event goes straight to onTouchEvent; only its ACTION_OUTSIDE action matters to the
        // check, so the coordinates are 0.
        notice.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertTrue(notice.isFinishing)
    }

    @Test
    fun dialogsIgnoreBackAndCloseByTheirButton() {
        // Each pair is an activity class and the id of the view that closes it; both go through
        // the same checks.
        listOf(PopupDialogActivity::class.java to R.id.dzm, FloatingDialogActivity::class.java to R.id.mme).forEach { (screen, close) ->
            val dialog = Robolectric.buildActivity(screen).setup().get()
            dialog.onBackPressed()
            // Back must leave the dialog open.
            assertFalse(dialog.isFinishing)
            dialog.findViewById<View>(close).performClick()
            assertTrue(dialog.isFinishing)
        }
    }
}
