package com.quaneto.adapter

import ad.manager.AdManager
import ad.manager.AdRequest
import ad.nativeexpress.AdSlotManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.core.countdown.CountDownView
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The full-screen native ad of a request the mediation holds, with a 15 s countdown before its close button. */
@RunWith(RobolectricTestRunner::class)
class CountdownAdActivityTest {
    @Test
    fun showsTheAdAndClosesOnlyAfterTheCountdown() {
        Robolectric.buildActivity(Activity::class.java).setup()
        val events = mutableListOf<String>()
        val request = AdRequest("msg", "", "GdtAdAdapter", "", "unit-msg").apply {
            listener = object : AdRequest.Listener {
                override fun onShown(request: AdRequest) { events += "shown" }
                override fun onClosed(request: AdRequest) { events += "closed" }
            }
        }
        AdManager.getInstance().loadAd(request) // GDT answers nothing: the native ad comes from the appunion agent
        AdSlotManager().loadMsg(request)
        shadowOf(Looper.getMainLooper()).idle()

        // The ad id's extra key is a hidden string, "" at run time.
        val intent = Intent(RuntimeEnvironment.getApplication(), CountdownAdActivity::class.java).putExtra("", request.requestId)
        val page = Robolectric.buildActivity(CountdownAdActivity::class.java, intent).setup().get()
        assertEquals(1, page.findViewById<LinearLayout>(R.id.uv2).childCount)
        assertEquals(1, page.findViewById<LinearLayout>(R.id.ern).childCount)
        val close = page.findViewById<View>(R.id.nb)
        assertEquals(View.GONE, close.visibility)
        page.onBackPressed()
        assertFalse(page.isFinishing)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals(View.VISIBLE, close.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.pqp).visibility)
        close.performClick()
        assertTrue(page.isFinishing)
        assertEquals(listOf("shown", "closed"), events)
    }

    /** Started past its beginning (the page starts its 15 s count at 15 ms), the count shows what is left of it. */
    @Test
    fun theCountdownStartedPartWayShowsWhatIsLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val countdown = CountDownView(activity)
        countdown.setTimeLength(15000L)
        countdown.start(15L)
        fun field(name: String) = CountDownView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(countdown)
        assertEquals("14", field("text"))
        assertEquals(0.36f, field("sweepAngle") as Float, 0.01f)
        countdown.stop()
    }

    @Test
    fun withoutAnAdIdTheScreenCloses() {
        val page = Robolectric.buildActivity(CountdownAdActivity::class.java).create().get()
        assertTrue(page.isFinishing)
    }
}
