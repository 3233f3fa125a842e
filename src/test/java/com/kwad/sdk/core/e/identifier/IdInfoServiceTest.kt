package com.kwad.sdk.core.e.identifier

import android.os.Binder
import android.os.Parcel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdInfoServiceTest {

    /** An identifier service: code 1 answers the id, code 2 the limit flag (0: tracking allowed). */
    private class IdService : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            reply!!.writeNoException()
            if (code == 1) reply.writeString("device-id") else reply.writeInt(0)
            return true
        }
    }

    @Test
    fun theTrackingFlagIsAskedOfTheServiceByItsOwnCall() {
        assertTrue(IdInfoService.Proxy2(IdService()).isTrackingEnabled)
    }
}
