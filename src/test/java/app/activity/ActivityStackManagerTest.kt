package app.activity

import android.app.Activity
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The activity tracker keeps each live page on the stack, a stopped one too, until it is destroyed. */
@RunWith(RobolectricTestRunner::class)
class ActivityStackManagerTest {
    @Test
    fun pageLeftAndReturnedToIsStillTheTopPage() {
        // registered as ActivityStackManager.setup does in the main process (which the hidden process name hides here)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStackManager.ActivityTracker())
        val page = Robolectric.buildActivity(Activity::class.java).setup()
        assertSame(page.get(), ActivityStackManager.getTopActivity())

        page.pause().stop() // the user leaves it (home), then comes back
        page.restart().start().resume()
        assertSame(page.get(), ActivityStackManager.getTopActivity())
    }
}
