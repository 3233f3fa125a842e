package app.binding3

import android.app.NotificationManager
import app.notify.core.NotifyUtil
import com.mc.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The resident notification opens the launch screen the start-up chain names (SplashActivity). */
@RunWith(RobolectricTestRunner::class)
class PromoNotificationTest {
    @Test
    fun residentNotificationTargetsTheSplashScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(PromoManager.isEnabled(app))
        PromoManager.initialize(app)
        assertTrue(PromoManager.isEnabled(app))

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val notification = manager.getNotification(NotifyUtil.NOTIFICATION_ID)
        val target = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, target.component!!.className)
    }
}
