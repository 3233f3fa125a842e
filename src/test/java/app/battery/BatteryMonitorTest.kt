package app.battery

import android.content.Intent
import android.os.BatteryManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Only charging over USB counts as charging. */
@RunWith(RobolectricTestRunner::class)
class BatteryMonitorTest {
    private fun battery(status: Int, plugged: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)

    @Test
    fun usbChargingOnly() {
        val app = RuntimeEnvironment.getApplication()
        DeviceSettings.getInstance().registerBatteryMonitor(app)
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(DeviceSettings.isCharging())
        app.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(DeviceSettings.isCharging())
    }
}
