/*
 * Builds splash layouts by hand in a Robolectric activity, giving each view the id that the shake
 * and shake-combo presenters look up. Each presenter is bound to a test splash model and must show
 * the ad's layout with its action text. A shake, or a long enough slide, must then start the ad's
 * landing page. Each presenter is driven in the order create, bind, trigger, unbind, and the check
 * reads the next activity the application was asked to start.
 */
package com.kwad.components.ad.splashscreen

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kwad.components.ad.splashscreen.presenter.ShakeComboPresenter
import com.kwad.components.ad.splashscreen.presenter.ShakePresenter
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView
import com.kwad.components.ad.splashscreen.widget.KsShakeView
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.pineapple.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The splash ad's shake and shake-combo presenters over a splash page made in the test. */
@RunWith(RobolectricTestRunner::class)
class SplashPresentersTest {
    /**
     * One set-up activity per test instance: every view is built on it, and setContentView
     * attaches the test layout to its window.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Applies a template whose single AdInfo has the action text Open and a test h5Url. Presenter
     * text is checked against Open, and the started activity's data against that URL.
     */
    private fun splash() = h().apply {
        mAdTemplate = AdTemplate().apply {
            adInfoList.add(AdInfo().apply {
                adBaseInfo.adActionDescription = "Open"
                adConversionInfo.h5Url = "https://landing.test/splash"
            })
        }
    }

    /**
     * Sets the id a presenter looks up, adds the view to the receiver and returns it with its own
     * type, so the test keeps a handle to check later.
     */
    private fun <T : View> ViewGroup.child(view: T, id: Int): T = view.also { it.id = id; addView(it) }

    /**
     * Takes the next activity start recorded on the application. It is true only when that start's
     * data begins with the test landing URL, and false when nothing was started.
     */
    private fun openedLandingPage() =
        shadowOf(host.application).nextStartedActivity?.dataString?.startsWith("https://landing.test/splash") == true

    @Test
    fun aShakeOpensTheSplashAd() {
        val root = FrameLayout(host)
        val layout = root.child(FrameLayout(host), R.id.ksad_shake_root)
        val action = layout.child(TextView(host), R.id.ksad_shake_action)
        val shake = layout.child(KsShakeView(host), R.id.ksad_shake_view)
        host.setContentView(root)
        val presenter = ShakePresenter()
        presenter.create(root)
        presenter.bind(splash())
        assertEquals(View.VISIBLE, layout.visibility)
        assertEquals("Open", action.text.toString())

        presenter.a(12.0)
        // Advances the main looper by one second, so work posted with a delay during the previous
        // call runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(openedLandingPage())
        presenter.unbind()
    }

    @Test
    fun aLongEnoughSlideOnTheComboOpensTheSplashAd() {
        val root = FrameLayout(host)
        val combo = root.child(FrameLayout(host), R.id.ksad_shake_combo_root)
        combo.child(KsSlidePopUpView(host, null), R.id.ksad_shake_combo_slide_popup_view)
        val title = combo.child(TextView(host), R.id.ksad_shake_combo_shake_main_text)
        combo.child(TextView(host), R.id.ksad_shake_combo_sub_text)
        combo.child(KsShakeView(host), R.id.ksad_shake_combo_shake_icon)
        combo.child(KsSlideArrowView(host, null), R.id.ksad_shake_combo_slide_arrow_top)
        combo.child(KsSlideArrowView(host, null), R.id.ksad_shake_combo_slide_arrow_bottom)
        combo.child(KsButtonBorderSpreadView(host, null), R.id.ksad_shake_combo_button_spread)
        combo.child(ImageView(host), R.id.ksad_shake_combo_button_background)
        val path = root.child(KsSplashSlidePathView(host, null), R.id.ksad_splash_slideview_root)
        host.setContentView(root)
        val presenter = ShakeComboPresenter()
        presenter.create(root)
        presenter.bind(splash())
        // Idling lets work posted during bind run before visibility and text are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, combo.visibility)
        assertEquals("Open", title.text.toString())

        val now = SystemClock.uptimeMillis()
        // A down at y 10 and an up at y 600, 100 ms apart, make a 590-pixel vertical slide on the
        // path view. The test expects a slide that long to open the ad.
        path.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        path.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10f, 600f, 0))
        assertTrue(openedLandingPage())
        presenter.unbind()
    }
}
