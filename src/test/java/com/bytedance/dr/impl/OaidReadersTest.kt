/*
 * Calls each OAID reader on a worker thread while the test thread idles the main looper, because
 * Robolectric delivers the service connection through that looper. A Binder built by vendorService
 * is registered for bindService, so readers that bind a service get replies written here. Results
 * are compared before and after registration.
 */
package com.bytedance.dr.impl

import android.content.ComponentName
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.provider.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** The OAID readers: which ones this device supports, the vendor service they bind, and their answer when none does. */
@RunWith(RobolectricTestRunner::class)
class OaidReadersTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The readers block on the binding, as on the SDK's worker thread; the main looper delivers the connection. */
    private fun <T> offMain(block: () -> T): T {
        val future = Executors.newSingleThreadExecutor().submit(Callable(block))
        // Each pass advances the looper by 10 ms so that connection callbacks and timeouts can
        // fire while the worker waits.
        while (!future.isDone) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        return future.get()
    }

    /** A vendor service: answers each call with "oaid-<code>", or hands the caller's callback binder a bundle. */
    private fun vendorService(callsBack: Boolean): Binder = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            // The call must carry the interface token the readers write; otherwise
            // enforceInterface throws.
            data.enforceInterface("")
            val callback = if (callsBack) data.readStrongBinder() else null
            if (callback is com.bytedance.dr.aidl.e.a) {
                // Transaction code 2 sends a bundle holding the OAID, and any other code sends a
                // bundle holding a boolean flag; the reader built from g reads both.
                callback.a(0, Bundle().apply { if (code == 2) putString("", "honor-oaid") else putBoolean("", true) })
            }
            reply!!.writeNoException()
            // The reply embeds the transaction code, so each result shows which code was sent: 3
            // from AidlServiceProvider, 2 from SettingsOaidProvider.
            reply.writeString("oaid-$code")
            return true
        }
    }

    @Test
    fun readersForThisDeviceBindTheVendorServiceAndGiveNoOaidWhenNoneAnswers() {
        assertFalse(AidlServiceProvider().support(app))
        assertFalse(OaidProvider().support(app))
        assertTrue(j().support(app))

        // With no service registered, both readers return a result whose oaid is null rather than
        // throwing.
        assertNull(offMain { AidlServiceProvider().getOaid(app) }.oaid)
        assertNull(offMain { OaidProvider().getOaid(app) }!!.oaid)

        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("", ""), vendorService(false))
        assertEquals("oaid-3", offMain { AidlServiceProvider().getOaid(app) }.oaid)
        assertEquals("oaid-2", offMain { SettingsOaidProvider(app).getOaid(app) }.oaid)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName("", ""), vendorService(true))
        val honor = offMain { g().getOaid(app) }
        assertEquals("honor-oaid", honor.oaid)
        assertTrue(honor.isTrackLimited)
    }

    @Test
    fun systemSettingComesBeforeTheService() {
        // The setting is written before OaidProvider runs, and its value is returned without any
        // service being registered.
        Settings.Global.putString(app.contentResolver, "", "settings-oaid")
        val info = offMain { OaidProvider().getOaid(app) } as OaidProvider.OaidResult
        assertEquals("settings-oaid", info.oaid)
        // The reader reports this fixed versionCode alongside the OAID it read from settings.
        assertEquals(202003021704L, info.versionCode)
    }
}
