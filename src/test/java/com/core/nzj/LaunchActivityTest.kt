/*
 * Robolectric tests that drive the launch activity through each of its branches. Each test maps a
 * target to a test route in the replacement cache. It then starts the activity with that target as
 * its extra and drains the main looper. Finally it checks which activity was started and whether
 * the page is finishing. The before-step must run first: it initialises ARouter and registers a
 * route so that "/test/next" resolves to a local empty activity.
 */
package com.core.nzj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import app.service.main.launch.mode.LaunchMode
import app.strings.ReplacementCache
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.talromex.nativead.NativeAdActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The launch page shows its ad (a dialog in fragment mode, the ad page in activity mode), then opens the route
 * the replacement table gives for its target and closes. Its three extras all sit under the stand-in's key "", so
 * the mode value is the target too.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    /**
     * Empty destination activity. The assertions compare the started intent's component against
     * its class name.
     */
    class NextActivity : Activity()

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun routes() {
        /**
         * The remaining router setup below assumes init has already run on the application.
         */
        ARouter.init(app) // as the start-up chain does in the main process
        // ARouter finds its own interceptor service by scanning the APK's dex, which Robolectric has not: hand it in
        ARouter.getInstance().addRouteGroup(
            Class.forName("com.alibaba.android.arouter.routes.ARouter\$\$Group\$\$arouter").newInstance() as IRouteGroup)
        /**
         * Runs the router's private post-init step by reflection. It is not reachable through the
         * public API, and it runs only after the group above is in place.
         */
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
        /**
         * Registers an activity route for "/test/next" in group "test". The last two arguments are
         * the route's priority (-1) and its extra field (Int.MIN_VALUE).
         */
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/test/next"] = RouteMeta.build(RouteType.ACTIVITY, NextActivity::class.java, "/test/next", "test", -1, Int.MIN_VALUE)
        }
    }

    /**
     * Builds the activity through setup() (create, start, resume) with the given value as its
     * single extra. It then idles the main looper so that posted work, such as a dialog close or
     * routing, runs before the caller inspects the page.
     */
    private fun launch(extra: String): LaunchActivity {
        val page = Robolectric.buildActivity(LaunchActivity::class.java,
            Intent(app, LaunchActivity::class.java).putExtra("", extra)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    @Test
    fun fragmentModeShowsTheDialogThenOpensTheRoute() {
        // The mode value doubles as the target, so this mapping decides where the page goes once
        // the dialog closes.
        ReplacementCache.getInstance().addMapping(LaunchMode.FRAGMENT.value, "/test/next")
        val page = launch(LaunchMode.FRAGMENT.value)
        // the dialog's ad id is "": it loads nothing and closes, and its close lets the flow go on
        assertEquals(NextActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun activityModeOpensTheAdPageAndWaitsForItsClose() {
        ReplacementCache.getInstance().addMapping(LaunchMode.ACTIVITY.value, "/test/next")
        val page = launch(LaunchMode.ACTIVITY.value)
        // Reading nextStartedActivity removes the intent from the shadow's queue. The later read
        // after the close therefore sees only the route started afterwards.
        val adPage = shadowOf(page).nextStartedActivity
        assertEquals(NativeAdActivity::class.java.name, adPage.component!!.className)
        // In activity mode the page stays open until the ad page reports back.
        assertFalse(page.isFinishing)

        // the ad page reports its close (as it does when it finishes with an ad id; the hidden one is "")
        NativeAdActivity.pendingCallbacks.remove("")!!.accept(Tagged(Connection(""), ActionType.CLOSED, ""))
        // Runs whatever the close callback posted before the route is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NextActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun otherModesGoStraightToTheRouteAndAnUnknownTargetStays() {
        // A value matching neither mode is routed straight through the replacement table, with no
        // ad step.
        ReplacementCache.getInstance().addMapping("/test/plain", "/test/next")
        val routed = launch("/test/plain")
        assertEquals(NextActivity::class.java.name, shadowOf(routed).nextStartedActivity.component!!.className)
        assertTrue(routed.isFinishing)

        val unknown = launch("/test/unknown")
        // This target has no mapping, so nothing starts and the page stays open.
        assertNull(shadowOf(unknown).nextStartedActivity)
        assertFalse(unknown.isFinishing)
    }
}
