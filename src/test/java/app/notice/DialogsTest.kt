/*
 * Drives several UI pieces inside Robolectric activities: the notice dialog and the fixed-size
 * dialog, fragments whose views fail to bind, the promo now-card fed from WeatherViewModel, and
 * the location page's JavaScript bridge. activity() registers ActivityHolder's callbacks and then
 * builds and starts a FragmentActivity. stopOf adds a fragment without a container to a fresh
 * activity and returns whatever commitNow threw, or null. Checks that depend on posted work idle
 * the main looper first.
 */
package app.notice

import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.aqi.realtime.RealtimeResponse
import app.ads.sdk.ActivityHolder
import app.feed.WeatherBridge
import app.launch.LaunchServiceImpl
import app.promo.ui.PromoFragment
import app.ui.CityFragment
import app.ui.OptionFragment
import app.ui.dialog.FixedSizeDialog
import app.ui.weather.WeatherListFragment
import app.weather.info.WeatherIconMapper
import app.weather.location.GeoLocation
import app.weather.model.BdLocation
import app.weather.viewmodel.WeatherViewModel
import com.google.gson.Gson
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import weather.hourly.HourlyResponse

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    // The SDK's activity holder follows this application's activities
    private fun activity(): FragmentActivity {
        // Registration must happen before the activity is built, so the holder receives the new
        // activity's lifecycle callbacks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityHolder.getInstance())
        return Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    /**
     * The notice queue is read only from JSON that holds the queue's marker, a hidden string whose raw text ends in
     * a line break that JSON text never holds, so no queued notice shows; a notice handed to the dialog shows over the
     * page in front with its title and text. The fixed-size dialog takes the size it is given.
     */
    @Test
    fun noticesAndTheFixedSizeDialog() {
        val activity = activity()
        val json = """{"":{"":[{"":"1002"}]},"mark":"Ml04XDpKN+ihrvk=\n"}"""
        NoticeDialog.getInstance().showNextNotice(json)
        // Advances the main looper by 1.5 seconds so that any delayed showing would already have
        // run.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        // getDialog reads the dialog the singleton holds. Null means the queued notice never
        // showed.
        assertEquals(null, NoticeDialog.getDialog(NoticeDialog.getInstance()))

        // showDialog shows the given notice directly, without the queue check that blocked the
        // notice above.
        NoticeDialog.getInstance().showDialog(NoticeItem().apply { setTitle("Notice"); setContent("Text") }, json)
        val notice = NoticeDialog.getDialog(NoticeDialog.getInstance())
        assertTrue(notice.isShowing)
        // The title ends up in the view with id l9a.
        assertEquals("Notice", notice.findViewById<TextView>(R.id.l9a).text.toString())

        val sized = FixedSizeDialog(activity, 200f, -2f, R.layout.uzh, R.style.u8q)
        // The height of -2 reaches the window attributes unchanged. For the 200 width, only a
        // positive result is checked.
        assertEquals(-2, sized.window!!.attributes.height)
        assertTrue(sized.window!!.attributes.width > 0)
    }

    /**
     * commitNow runs the fragment's creation inside the transaction, so an error raised while its
     * views are made comes back here.
     */
    private fun stopOf(fragment: Fragment): Throwable? = runCatching {
        activity().supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
    }.exceptionOrNull()

    /**
     * The city explainer and the option dialog get their bindings from the binder mappers, whose bindings
     * take the root from the hidden root tag and find none: both stop as they make their views.
     */
    @Test
    fun dialogsStopAtTheirBindings() {
        // Both failures name rootLayout, the root view the bindings look for.
        assertTrue(stopOf(CityFragment())!!.message!!.contains("rootLayout"))
        assertTrue(stopOf(OptionFragment())!!.message!!.contains("rootLayout"))
    }

    /**
     * The now-card shows the weather, the hourly outlook and the place of the activity's WeatherViewModel; a tap
     * hands AppInitializer's page route, a hidden string, to the router, which refuses it (unstarted here, as in a
     * process the start takes for a secondary one). The weather list's toolbar binds now, and the list stops at its
     * own binding, which takes the root from the hidden root tag.
     */
    @Test
    fun nowCardShowsTheWeatherAndTheListStopsAtItsBinding() {
        val activity = activity()
        val card = PromoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        // ViewModelProvider(activity) returns the activity-scoped WeatherViewModel that the card
        // reads. location gets the realtime response, city the hourly one, and weatherInfo the
        // place.
        ViewModelProvider(activity)[WeatherViewModel::class.java].apply {
            location.value = Gson().fromJson("""{"realtime":{"skycon":"RAIN","temperature":21.6}}""", RealtimeResponse::class.java)
            city.value = Gson().fromJson("""{"hourly":{"description":"Rain soon"}}""", HourlyResponse::class.java)
            weatherInfo.value = GeoLocation("Xihu")
        }
        ShadowLooper.idleMainLooper()
        // The 21.6 temperature is shown rounded as "22". The title shows the hourly description
        // and the label shows the place.
        assertEquals(listOf("22", "Rain soon", "Xihu"), with(card.binding) { listOf(valueText, titleText, labelText) }.map { it.text.toString() })
        // The icon must be built from the same resource that WeatherIconMapper gives for "RAIN".
        assertEquals(WeatherIconMapper.mapIconRes("RAIN"), shadowOf(card.binding.icon.drawable).createdFromResId)
        val refused = runCatching { card.binding.actionView.performClick() }.exceptionOrNull()
        // Follows the cause chain until some throwable's stack passes through LaunchServiceImpl,
        // which shows the click reached the page route.
        assertTrue(generateSequence(refused) { it.cause }.any { it.stackTrace.any { f -> f.className == LaunchServiceImpl::class.java.name } })
        // The throwable that escapes the click comes from the ARouter package.
        assertTrue(refused!!.javaClass.name.startsWith("com.alibaba.android.arouter"))

        // The weather list's failure names mboundView0 instead of rootLayout.
        assertTrue(stopOf(WeatherListFragment())!!.message!!.contains("mboundView0"))
    }

    /** The location page's JavaScript bridge hands the location the page reports to the locating callback. */
    @Test
    fun webBridgeHandsOnTheReportedLocation() {
        val found = mutableListOf<BdLocation>()
        val activity = activity()
        val page = WebView(activity).also { activity.setContentView(it) }
        // Every location the bridge delivers is added to found.
        val bridge = WeatherBridge(page).apply { setLocationCallback { found += it } }
        bridge.reportLocation("Xihu", "Hangzhou", "30.25,120.16", 2)
        // Idling the main looper lets the bridge's delivery run before the check.
        ShadowLooper.idleMainLooper()
        // The location arrives unchanged: name, city, the "lat,lng" text and the number 2.
        assertEquals(listOf(BdLocation("Xihu", "Hangzhou", "30.25,120.16", 2)), found)
    }
}
