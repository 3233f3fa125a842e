package com.kwad.sdk.core.oaid2

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import com.kwad.sdk.core.e.identifier.IdCallback
import com.kwad.sdk.device.DeviceInfoProvider
import com.kwad.sdk.device.DeviceInfoSource
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceIdentifiersTest {

    /** A vendor id service: code 1 answers the id, any other code the tracking flag. */
    private class VendorIdService(private val id: String) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            reply!!.writeNoException()
            if (code == 1) reply.writeString(id) else reply.writeInt(1)
            return true
        }
    }

    @Test
    fun theOaidIsReadThroughTheVendorServiceWhenItBinds() {
        val app = RuntimeEnvironment.getApplication()
        bindVendorService(VendorIdService("vendor-oaid"))
        assertEquals("vendor-oaid", readWhileTheMainLooperRuns { DeviceIdServiceClient(app).oaid })
    }

    /** Answers the service's intent (action and package are hidden strings: "" at run time) with [service]. */
    private fun bindVendorService(service: Binder) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
            Intent("").setPackage(""), ComponentName("vendor", "IdService"), service)
    }

    /** Reads off the main thread, letting the main looper deliver the service connection meanwhile. */
    private fun readWhileTheMainLooperRuns(read: () -> String?): String? {
        val reading = Executors.newSingleThreadExecutor().submit<String?> { read() }
        while (!reading.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return reading.get(1, TimeUnit.SECONDS)
    }

    /** A vendor id service that answers each query a little later, through the callback it was handed. */
    private class CallbackIdService(private val id: String) : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            data.enforceInterface("")
            val callback = data.readStrongBinder().queryLocalInterface("") as IdCallback.Stub
            Thread {
                Thread.sleep(50)
                callback.onEvent(0, Bundle().apply { putString("", id) })
            }.start()
            reply!!.writeNoException()
            return true
        }
    }

    @Test
    fun theSettingsFetcherWaitsForTheServicesCallbacks() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent("").setPackage(""), ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = "vendor"; name = "IdService" }
        })
        bindVendorService(CallbackIdService("vendor-oaid"))
        assertEquals("vendor-oaid", readWhileTheMainLooperRuns { OaidSettingsFetcher(app).oaid })
    }

    @Test
    fun theSerialIdReadGivesUpWhenTheServiceDoesNotConnect() {
        val app = RuntimeEnvironment.getApplication()
        // the main thread waits for the answer, so the connection it would deliver never comes
        val reading = Executors.newSingleThreadExecutor().submit<String> { SignatureSerIdClient(app).oaid }
        assertTrue(reading.get(10, TimeUnit.SECONDS).isNullOrEmpty())
    }

    @Test
    fun withoutTheHostsSourceTheProviderAnswersAnEmptyResult() {
        val provider = DeviceInfoProvider.getInstance()
        DeviceInfoProvider.setProvider(null)
        // state, value and error code share the hidden key, so the last one written (the code) is left
        assertEquals("2", JSONObject(provider.oaid).getString(""))

        DeviceInfoProvider.setProvider(object : DeviceInfoSource {
            override fun getImei() = "imei"
            override fun getMeid() = "meid"
            override fun getImsi() = "imsi"
            override fun getIccId() = "iccid"
            override fun getOaid() = "host-oaid"
        })
        assertEquals("host-oaid", provider.oaid)
        assertEquals("iccid", provider.iccId)
        DeviceInfoProvider.setProvider(null)
    }
}
