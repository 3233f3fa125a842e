package ad.manager

import android.os.Looper
import app.task.DefaultTaskListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The adapters' base load: a load held back by the set delay goes to its agent once the delay has passed. */
@RunWith(RobolectricTestRunner::class)
class BaseAdAdapterTest {

    @Test
    fun aDelayedLoadReachesItsAgentAfterTheDelay() {
        val loads = mutableListOf<Int>()
        val adapter = object : BaseAdAdapter() {
            override fun getName() = "base"
            override fun checkAD(request: AdRequest) {}
        }
        // the ad types are hidden strings ("" at run time): a "" request goes to the message agent
        adapter.baseMsgAgent = object : DefaultTaskListener() {
            override fun onLoadReady(adRequest: AdRequest) {}
            override fun onLoadStart(adRequest: AdRequest) {}
            override fun onLoadPause(adRequest: AdRequest) { loads += adRequest.id }
        }
        adapter.setDelayLoadAdTime(2)
        adapter.loadAD(AdRequest(7, ""))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(listOf<Int>(), loads)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf(7), loads)
    }
}
