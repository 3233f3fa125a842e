/*
 * Initialises the SDK before each test, then checks three pieces. ADActivity must build a delegate
 * and one container child when its extra is present, and finish at once without it. HybridAD must
 * report error 2001 to its listener during construction and start no activity on loadUrl.
 * GDTApkManager must count loads requested before its delegate is ready and become ready within
 * the polling window.
 */
package com.qq.e.ads

import android.content.Intent
import android.os.Looper
import com.qq.e.ads.dfa.GDTApkManager
import com.qq.e.ads.dfa.IGDTApkListener
import com.qq.e.ads.hybrid.HybridAD
import com.qq.e.ads.hybrid.HybridADListener
import com.qq.e.ads.hybrid.HybridADSetting
import com.qq.e.comm.managers.SDKManager
import com.qq.e.comm.util.AdError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** GDT's ad screen, hybrid ad and downloaded-app manager, with the SDK initialised. */
@RunWith(RobolectricTestRunner::class)
class GdtAdTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun initSdk() {
        SDKManager.getInstance().initWith(app, "1110")
    }

    @Test
    fun adScreenShowsThePluginScreenAndClosesOnBack() {
        // the delegate's class name and the position id, under the keys the screen reads
        val intent = Intent(app, ADActivity::class.java).putExtra("", "reward")
        val screen = Robolectric.buildActivity(ADActivity::class.java, intent).setup().get()
        assertNotNull(screen.mDelegate)
        assertEquals(1, screen.mContainer.childCount)
        // With a delegate present, back must finish the screen.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)

        // Only create() runs: without the extra the screen is already finishing after onCreate, so
        // later lifecycle steps are not needed.
        val bare = Robolectric.buildActivity(ADActivity::class.java, Intent(app, ADActivity::class.java)).create().get()
        assertNull(bare.mDelegate)
        assertTrue(bare.isFinishing)
    }

    @Test
    fun hybridAdWithItsHiddenPositionIdFailsAndLoadsNoPage() {
        var error: AdError? = null
        val ad = HybridAD(app, HybridADSetting(), HybridADListener { error = it })
        // The listener has already fired by the time the constructor returns, so error is set
        // here.
        assertEquals(2001, error!!.errorCode)
        ad.loadUrl("https://example.com/page")
        // After that failure, loadUrl must not start any activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun apkLoadsAskedBeforeTheDelegateIsReadyWaitForIt() {
        val manager = GDTApkManager(app, object : IGDTApkListener {})
        manager.loadGDTApk()
        manager.loadGDTApk()
        // Both early requests are counted while no delegate exists, so neither is lost.
        assertEquals(2, manager.pendingLoads.get())
        // The delegate becomes ready asynchronously. Up to 300 rounds of 10 ms sleep and 10 ms of
        // looper time allow about 3 s, and rounds after readiness do nothing.
        repeat(300) {
            if (!manager.dfaReady) {
                    Thread.sleep(10)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                }
        }
        assertTrue(manager.dfaReady)
        assertNotNull(manager.dfa)
    }
}
