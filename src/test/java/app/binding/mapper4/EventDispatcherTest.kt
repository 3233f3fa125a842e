package app.binding.mapper4

import android.content.Intent
import android.net.ConnectivityManager
import app.binding.listener.ResultCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class EventDispatcherTest {

    /** B5: a connectivity broadcast reaches the listeners as a network event, once while it repeats. */
    @Suppress("DEPRECATION")
    @Test
    fun connectivityBroadcastReachesListenersOnce() {
        val app = RuntimeEnvironment.getApplication()
        val results = ArrayList<Pair<Boolean, String>>()
        EventDispatcher.instance.addListener(object : ResultCallback {
            override fun onResult(success: Boolean, message: String) { results += success to message }
        })
        EventDispatcher.instance.register(app)
        val lost = Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true)
        app.sendBroadcast(lost)
        app.sendBroadcast(lost)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false to ConnectivityManager.CONNECTIVITY_ACTION), results)
    }
}
