/*
 * This Robolectric test checks SplashAdManager's ad live data. After init with no config it reads
 * true, and once a config with nqdtValue "0" is posted through SessionViewModel it turns false.
 */
package app.ad.splash

import android.os.Looper
import app.api.model.SessionViewModel
import app.config.model.PermissionConfig
import app.sign.model.AdConfigResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash-ad decision waits for the new-user cooldown from the config; a cooldown of 0 has passed at once. */
@RunWith(RobolectricTestRunner::class)
class SplashAdManagerTest {
    @Test
    fun decisionFollowsTheConfiguredCooldown() {
        // Called only for its effect of setting up the application before init.
        RuntimeEnvironment.getApplication()
        SplashAdManager.init()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, SplashAdManager.getAdLiveData().value)

        // The config result is set on the live data SplashAdManager watches, so the new value is
        // read only after the looper drains.
        SessionViewModel.getInstance().pageListLiveData.value =
            AdConfigResult.Factory().success(PermissionConfig(nqdtValue = "0"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, SplashAdManager.getAdLiveData().value)
    }
}
