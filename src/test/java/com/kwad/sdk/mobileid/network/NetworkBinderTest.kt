package com.kwad.sdk.mobileid.network

import android.content.ContextWrapper
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class NetworkBinderTest {

    @Test
    fun aLostCellularNetworkIsRequestedAgainOnTheNextBind() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // the service's name is a hidden string ("" at run time): this context answers it with the connectivity service
        val context = object : ContextWrapper(app) {
            override fun getSystemService(name: String): Any? = manager
        }
        var ready = 0
        val binder = NetworkBinder()

        binder.bindNetwork(context) { ready++ }
        val first = shadowOf(manager).networkCallbacks.single()
        first.onAvailable(ShadowNetwork.newInstance(1))
        first.onLost(ShadowNetwork.newInstance(1))

        binder.bindNetwork(context) { ready++ }
        shadowOf(manager).networkCallbacks.single().onAvailable(ShadowNetwork.newInstance(2))
        assertEquals(2, ready)
    }
}
