package com.solrivex.analytics

import app.analytics.bridge.Analytics
import app.ads.sdk.ActivityHolder
import app.net.http.HttpResult
import com.app.bridge.DeviceInfo
import com.reyun.solar.engine.SolarEngineManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The SolarEngine plugin starts the SDK once the key-behaviour log is up: it pre-starts it and hands it the channel,
 * then reads its attribution state from KvStore, whose store name is a hidden string decoded from no bytes, so the
 * store cannot load and the start stops there (the SDK is not initialised). The buy-channel answer of the attribution
 * server ends the attribution only when it can be read.
 */
@RunWith(RobolectricTestRunner::class)
class SolarAnalyticsPluginTest {

    @Test
    fun sdkGetsTheChannelThenStopsAtTheHiddenStoreName() {
        val app = RuntimeEnvironment.getApplication()
        val plugin = SolarAnalyticsPlugin()
        Analytics.getInstance().init()
        val calls = SolarEngineManager.getInstance().calls
        calls.clear()

        assertThrows(LinkageError::class.java) { plugin.init(app) }
        assertEquals(listOf("preInit ", "setChannel " + DeviceInfo.getChannel()), calls) // app key: meta-data under a hidden name
        assertFalse(plugin.isSolarInitSuccess)
    }

    @Test
    fun buyChannelAnswerEndsAttributionOnlyWhenReadable() {
        var finished = 0
        SolarAnalyticsPlugin.setSolarAttributionResultListener { finished++ }
        val callback = BuyChannelCallback(BuyChannelTask(SolarAnalyticsPlugin(), "42", "oppo"), "http://localhost/")

        callback.onRequestFinish(HttpResult().apply { text = "" })
        callback.onRequestFinish(HttpResult().apply { text = "not json" })
        assertEquals(0, finished)
        callback.onRequestFinish(HttpResult().apply { text = "{\"\": 500}" })
        assertEquals(1, finished)
        assertTrue(ActivityHolder.getInstance().isReady)
    }
}
