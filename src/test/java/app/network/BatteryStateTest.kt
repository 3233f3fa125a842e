package app.network

import android.app.Application
import android.content.Intent
import android.os.Looper
import app.global.AppInitializer
import com.zc.dc.ORIM
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start-up chain registers the battery monitor: charging or full over USB sets it active, anything else clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryStateTest {
    // Action and extra keys are hidden strings: the broadcast uses what the string stand-in returns for them.
    private fun battery(value: Int) = Intent(ORIM.decrypt(byteArrayOf(), 222)).putExtra(ORIM.decrypt(byteArrayOf(), 216), value)

    @Test
    fun startupChainWatchesUsbCharging() {
        val app = RuntimeEnvironment.getApplication()
        object : AppInitializer(app) {}.runStartupTasks()

        app.sendBroadcast(battery(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BroadcastStateMonitor.active)

        app.sendBroadcast(battery(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BroadcastStateMonitor.active)
    }

    @Test
    fun processProbeReadsTheSubProcessName() {
        assertTrue(DeviceProbe.isOtherPackage(RuntimeEnvironment.getApplication(), "x:push"))
        assertTrue(DeviceProbe.textAfterColon("x:push") == "push" && DeviceProbe.textAfterColon("x").isEmpty())
    }
}
