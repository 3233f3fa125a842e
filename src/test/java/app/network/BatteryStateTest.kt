/*
 * Runs the app's start-up chain on a Robolectric application and then sends broadcasts, checking
 * what the registered receivers make of them. These include BroadcastStateMonitor's active flag,
 * the network events EventDispatcher hands its listeners, and DeviceSettings' charging state.
 * Receivers run on the main looper, so it is idled after each send before anything is checked. The
 * last test checks DeviceProbe's parsing of a process name on its own.
 */
package app.network

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.BatteryManager
import android.os.Looper
import app.battery.DeviceSettings
import app.binding.listener.ResultCallback
import app.binding.mapper4.EventDispatcher
import app.global.AppInitializer
import com.zc.dc.ORIM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean

/** The start-up chain registers the battery monitor: charging or full over USB sets it active, anything else clears it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BatteryStateTest {
    // Action and extra keys are hidden strings: the broadcast uses what the string stand-in returns for them.
    private fun battery(value: Int) = Intent(ORIM.decrypt(byteArrayOf(), 222)).putExtra(ORIM.decrypt(byteArrayOf(), 216), value)

    @Test
    fun startupChainWatchesUsbCharging() {
        val app = RuntimeEnvironment.getApplication()
        // The anonymous subclass exists only to call runStartupTasks, which registers the
        // receivers reached below.
        object : AppInitializer(app) {}.runStartupTasks()

        // A status of 2 turns the monitor on, and the later 3 turns it off again. This shows it
        // follows every broadcast, not only the first one.
        app.sendBroadcast(battery(2))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(BroadcastStateMonitor.active)

        app.sendBroadcast(battery(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(BroadcastStateMonitor.active)
    }

    /** The chain registers the network event dispatcher and the USB battery monitor, which read those broadcasts. */
    @Suppress("DEPRECATION")
    @Test
    fun startupChainWatchesTheNetworkAndTheBattery() {
        val app = RuntimeEnvironment.getApplication()
        // The dispatcher registers once a process: free it from the application of an earlier test of this JVM.
        val started = EventDispatcher::class.java.getDeclaredField("started").apply { isAccessible = true }
        (started.get(EventDispatcher.instance) as AtomicBoolean).set(false)
        val events = ArrayList<Pair<Boolean, String>>()
        EventDispatcher.instance.addListener(object : ResultCallback {
            override fun onResult(success: Boolean, message: String) { events += success to message }
        })
        object : AppInitializer(app) {}.runStartupTasks()

        // EXTRA_NO_CONNECTIVITY set to true describes a lost connection.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one event reaches the listener. The lost connection arrives as failure with the
        // broadcast action as its message, and the battery broadcast adds no event.
        assertEquals(listOf(false to ConnectivityManager.CONNECTIVITY_ACTION), events)
        // DeviceSettings reads the USB-charging broadcast sent above.
        assertTrue(DeviceSettings.isCharging())
    }

    @Test
    fun processProbeReadsTheSubProcessName() {
        // "x:push" is judged a process other than the app's own.
        assertTrue(DeviceProbe.isOtherPackage(RuntimeEnvironment.getApplication(), "x:push"))
        // textAfterColon returns what follows the colon, and an empty string when there is no
        // colon.
        assertTrue(DeviceProbe.textAfterColon("x:push") == "push" && DeviceProbe.textAfterColon("x").isEmpty())
    }
}
