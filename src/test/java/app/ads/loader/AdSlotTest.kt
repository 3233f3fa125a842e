/*
 * These Robolectric tests cover AdCacheManager.loadIntoView with an AdManager3 engine set through
 * setValue. With no ads, the caller and every interceptor registered on SdkConfig receive FAILED
 * and no entry is kept. With ads, the view is placed in the container, reports SHOWN, CLICKED and
 * CLOSED, and is removed after DISPLAY_MILLIS. Results arrive as Tagged values of Connection,
 * whose meta is the ActionType and whose content carries the slot name as url.
 */
package app.ads.loader

import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.cache2.Callback3
import app.feed.card.Tagged
import app.net.session.ActionType
import app.net.session.Connection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** The ad-slot facade hands each request to the ad engine (the mediation stand-in) and every result to the interceptors. */
@RunWith(RobolectricTestRunner::class)
class AdSlotTest {
    @Test
    fun emptySlotAnswersFailedToCallerAndInterceptors() {
        val seen = mutableListOf<ActionType>()
        val intercepted = mutableListOf<ActionType>()
        SdkConfig.getInstance().addInterceptor(object : Callback3<Tagged<Connection?>?> {
            // The interceptor's value is nullable, so !! makes a null result fail the test.
            override fun accept(t: Tagged<Connection?>?) { intercepted += t!!.meta }
        })
        // A bare LifecycleOwner whose registry is never moved on, so it stays in its initial
        // INITIALIZED state.
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        AdCacheManager.get().setValue(AdManager3(hasAds = false))

        AdCacheManager.get().loadIntoView("banner", container, owner, object : Callback3<Tagged<Connection>> {
            override fun accept(t: Tagged<Connection>) { seen += t.meta; assertEquals("banner", t.content.url) }
        })

        // The failure reaches both lists inside loadIntoView, because no looper time passes before
        // these checks.
        assertEquals(listOf(ActionType.FAILED), seen)
        assertEquals(listOf(ActionType.FAILED), intercepted)
        // A slot that failed leaves no entry behind.
        assertFalse(AdCacheManager.get().hasEntry("banner"))
    }

    @Test
    fun plainAdIsShownInTheHostAndClosesWhenItsTimeIsUp() {
        val seen = mutableListOf<ActionType>()
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        AdCacheManager.get().setValue(AdManager3())

        AdCacheManager.get().loadIntoView("splash", container, owner, object : Callback3<Tagged<Connection>> {
            override fun accept(t: Tagged<Connection>) { seen += t.meta }
        })
        shadowOf(Looper.getMainLooper()).idle()
        // SHOWN is reported once the looper has run, and the ad view is then the container's only
        // child.
        assertEquals(listOf(ActionType.SHOWN), seen)
        assertEquals(1, container.childCount)

        // Tapping the ad's view adds CLICKED before the display time runs out.
        container.getChildAt(0).performClick()
        // Advancing fake time by DISPLAY_MILLIS closes the ad, which reports CLOSED and removes
        // its view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdManager3.DISPLAY_MILLIS))
        assertEquals(listOf(ActionType.SHOWN, ActionType.CLICKED, ActionType.CLOSED), seen)
        assertEquals(0, container.childCount)
    }
}
