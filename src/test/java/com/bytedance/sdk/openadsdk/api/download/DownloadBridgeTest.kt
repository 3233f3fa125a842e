/*
 * Passes downloader callbacks through the bridge handlers and records what reaches the host.
 * ItemClickHandler sends one SparseArray to a Function, with the event id under -99999987 and its
 * arguments under the keys that follow. The other handlers call an EventListener with an id and a
 * result.
 */
package com.bytedance.sdk.openadsdk.api.download

import android.util.SparseArray
import com.bykv.vk.openvk.api.proto.EventListener
import com.ss.android.download.api.download.DownloadController
import com.ss.android.download.api.download.DownloadEventConfig
import com.ss.android.download.api.download.DownloadModel
import com.ss.android.download.api.model.DownloadShortInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.function.Function

/** The downloader's callbacks bridged to the host: each event reaches it with its id and values. */
@RunWith(RobolectricTestRunner::class)
class DownloadBridgeTest {
    @Test
    fun downloaderEventsReachTheHostWithTheirValues() {
        val sent = mutableListOf<SparseArray<Any>>()
        val model = DownloadModel()
        val config = DownloadEventConfig()
        ItemClickHandler(Function<SparseArray<Any>, Any?> { sent += it; null }).onItemClick(model, config, null)
        val click = sent.single()
        // 223200 is the click's id. The model, config and controller follow at 223201 to 223203,
        // each wrapped in its own param type.
        assertEquals(223200, click.get(-99999987))
        assertSame(model, (click.get(223201) as DownloadModelParam).model)
        assertSame(config, (click.get(223202) as EventConfigParam).config)
        assertNull((click.get(223203) as ControllerParam).controller)

        val events = mutableListOf<Int>()
        val host = EventListener { id, result -> events += id; result?.values() }
        val info = DownloadShortInfo()
        DownloadStatusHandler(host).onDownloadActive(info, 40)
        DownloadStatusHandler(host).onDownloadStart(model, DownloadController())
        ComplianceDialogHandler(host).handleMarketFailedComplianceDialog()
        // Ids arrive in call order: active gives 223602, start 223601 and the compliance dialog
        // 223110.
        assertEquals(listOf(223602, 223601, 223110), events)
        // The host answers with the result's values, so the map passed in comes back unchanged.
        assertEquals(mapOf("market" to "x"), MarketInterceptHandler(host).interceptObmMarket(mapOf("market" to "x")))
    }

    @Test
    fun withNoHostNothingIsSent() {
        // Without a host, the handler returns null instead of the map.
        assertNull(MarketInterceptHandler(null as EventListener?).interceptObmMarket(mapOf("market" to "x")))
    }
}
