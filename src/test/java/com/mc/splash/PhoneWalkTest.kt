/*
 * Walks the launch path with real touch dispatch instead of direct clicks. An AdManager3 is placed
 * in AdCacheManager and SplashActivity is built from the app's launch intent. The ad container
 * must match the window rectangle, and its only Button is tapped through the decor view. After
 * three seconds of looper time, the started activity must be EntryActivity, whose own setup must
 * throw UninitializedPropertyAccessException. The helpers measure every view in screen pixels, so
 * the bounds checks compare like with like.
 */
package com.mc.splash

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.ads.loader.AdCacheManager
import app.ads.loader.AdManager3
import app.ads.splash.AdSplashFragment
import com.ip.av.EntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: the launcher's splash ad fills the screen, its close
 * control is on the screen and closes it when touched, and the splash hands on to the home (which stops at a hidden
 * string: its tabs' binding is looked up by a hidden name, README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    @Test
    fun fromTheStartByTouch() {
        val app = RuntimeEnvironment.getApplication()
        AdCacheManager.get().setValue(AdManager3())
        // Runs whatever setting the cache posted to the main looper before the splash is built.
        shadowOf(Looper.getMainLooper()).idle()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().visible().get()
        // Lets the splash's posted work, such as adding the ad fragment, run before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val ad = splash.supportFragmentManager.fragments.filterIsInstance<AdSplashFragment>().single().requireView()
        val container = ad.findViewById<ViewGroup>(com.pineapple.weather.R.id.splash_container)
        // Both rectangles come from placeOf, so they are compared in the same screen pixels and
        // must be identical, not merely overlapping.
        assertEquals(screen(splash), placeOf(container))
        // The close control is taken as the only Button anywhere under the container; single()
        // fails if there is none or more than one.
        tap(splash, all(container).filterIsInstance<Button>().single())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        val next = shadowOf(splash).nextStartedActivity
        assertEquals(EntryActivity::class.java.name, next.component!!.className)
        // runCatching captures the expected failure instead of ending the test, so its type can be
        // asserted.
        val stop = runCatching { Robolectric.buildActivity(EntryActivity::class.java, next).setup() }.exceptionOrNull()
        assertTrue(stop is UninitializedPropertyAccessException)
    }

    /**
     * The decor view's rectangle stands for the screen area that touches pass through.
     */
    private fun screen(activity: Activity) = placeOf(activity.window.decorView)

    private fun placeOf(view: View): Rect {
        // getLocationOnScreen fills x and then y; adding width and height gives the right and
        // bottom edges. For example, a 100 by 40 view at (10, 20) gives Rect(10, 20, 110, 60).
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /**
     * Depth-first list of the view and all its descendants, each parent before its children; a
     * view that is not a group yields only itself.
     */
    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Touches the middle of [view] through the window, after checking that the control has a size and is on the screen. */
    private fun tap(activity: Activity, view: View) {
        val place = placeOf(view)
        assertTrue("$view is 0 px", place.width() > 0 && place.height() > 0)
        assertTrue("$view at $place is off the screen", screen(activity).contains(place))
        var reached = false
        // The listener replaces any touch listener already on the view. It records arrival and
        // returns false, so the view still handles the touch as a click.
        view.setOnTouchListener { _, _ -> reached = true; false }
        // Down and up share one down time and event time, as in an instant tap.
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, place.exactCenterX(), place.exactCenterY(), 0)
            // Dispatching at the decor view rather than the button means a view on top that
            // consumes the touch keeps it from the button, and the reached check then fails.
            activity.window.decorView.dispatchTouchEvent(event)
            event.recycle()
        }
        assertTrue("a touch at the middle of $view does not reach it", reached)
        // Runs anything posted by the click before the caller continues.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
