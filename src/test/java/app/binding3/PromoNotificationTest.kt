/*
 * Checks that the tracker's handleIntentStart turns the promo on and posts a notification under
 * NotifyUtil.NOTIFICATION_ID whose content intent opens SplashActivity. The application is cast to
 * ShellApplication to reach appComponent, so the test needs that class to be the Robolectric
 * application.
 */
package app.binding3

import android.app.NotificationManager
import app.notify.core.NotifyUtil
import com.mc.splash.SplashActivity
import com.tortario.ShellApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start-up's launch handler (ActivityLauncher, started on AppInitializer's main-process line) posts the
 * resident notification, which opens the launch screen the start-up chain names (SplashActivity).
 */
@RunWith(RobolectricTestRunner::class)
class PromoNotificationTest {
    @Test
    fun launchHandlerPostsTheNotificationOfTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication() as ShellApplication
        // The promo is off before the call, so the later true can only come from
        // handleIntentStart.
        assertFalse(PromoManager.isEnabled(app))
        app.appComponent.getTracker().handleIntentStart(app, null) // as runStartupTasks does in the main process
        assertTrue(PromoManager.isEnabled(app))

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Robolectric's shadows give access to the posted notification and to the intent saved
        // inside its PendingIntent.
        val target = shadowOf(manager.getNotification(NotifyUtil.NOTIFICATION_ID).contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, target.component!!.className)
    }
}
