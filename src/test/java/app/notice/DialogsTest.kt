package app.notice

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads.sdk.ActivityHolder
import app.feed.WeatherBridge
import app.promo.ui.PromoFragment
import app.ui.CityFragment
import app.ui.OptionFragment
import app.ui.dialog.FixedSizeDialog
import app.weather.model.BdLocation
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    // The SDK's activity holder follows this application's activities
    private fun activity(): FragmentActivity {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityHolder.getInstance())
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * D5: the notice queue is read only from JSON that holds the queue's marker, a hidden string whose raw text ends in
     * a line break that JSON text never holds, so no queued notice shows; a notice handed to the dialog shows over the
     * page in front with its title and text. The fixed-size dialog takes the size it is given.
     */
    @Test
    fun noticesAndTheFixedSizeDialog() {
        val activity = activity()
        val json = """{"":{"":[{"":"1002"}]},"mark":"Ml04XDpKN+ihrvk=\n"}"""
        NoticeDialog.getInstance().showNextNotice(json)
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(null, NoticeDialog.getDialog(NoticeDialog.getInstance()))

        NoticeDialog.getInstance().showDialog(NoticeItem().apply { setTitle("Notice"); setContent("Text") }, json)
        val notice = NoticeDialog.getDialog(NoticeDialog.getInstance())
        assertTrue(notice.isShowing)
        assertEquals("Notice", notice.findViewById<TextView>(R.id.l9a).text.toString())

        val sized = FixedSizeDialog(activity, 200f, -2f, R.layout.uzh, R.style.u8q)
        assertEquals(-2, sized.window!!.attributes.height)
        assertTrue(sized.window!!.attributes.width > 0)
    }

    private fun stopOf(fragment: Fragment): Throwable? = runCatching {
        activity().supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
    }.exceptionOrNull()

    /**
     * D2, D3, A5: the city explainer and the option dialog get their bindings from the binder mappers, whose bindings
     * take the root from the hidden root tag and find none; the now-card's layout (dyu) is in no mapper at all, so it
     * gets no binding. All three stop as they make their views.
     */
    @Test
    fun dialogsAndTheNowCardStopAtTheirBindings() {
        assertTrue(stopOf(CityFragment())!!.message!!.contains("rootLayout"))
        assertTrue(stopOf(OptionFragment())!!.message!!.contains("rootLayout"))
        assertTrue(stopOf(PromoFragment())!!.message!!.contains("inflate(...) must not be null"))
    }

    /** A7: the location page's JavaScript bridge hands the location the page reports to the locating callback. */
    @Test
    fun webBridgeHandsOnTheReportedLocation() {
        val found = mutableListOf<BdLocation>()
        val activity = activity()
        val page = WebView(activity).also { activity.setContentView(it) }
        val bridge = WeatherBridge(page).apply { setLocationCallback { found += it } }
        bridge.reportLocation("Xihu", "Hangzhou", "30.25,120.16", 2)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(BdLocation("Xihu", "Hangzhou", "30.25,120.16", 2)), found)
    }
}
