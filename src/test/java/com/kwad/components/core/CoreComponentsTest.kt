package com.kwad.components.core

import android.app.Activity
import android.os.Looper
import android.view.View
import com.kwad.components.core.action.handler.AdActionHandler
import com.kwad.components.core.animation.ViewAnimations
import com.kwad.components.core.cache.CacheConfig
import com.kwad.components.core.cache.CacheEntry
import com.kwad.components.core.cache.CacheRegistry
import com.kwad.components.core.cache2.CacheCleaner
import com.kwad.components.core.cipher.BlockCipher
import com.kwad.components.core.cipher.IdCodec
import com.kwad.components.core.dialog.AdDialog
import com.kwad.components.core.egid.EgidComponent
import com.kwad.components.core.frequency.ShowFrequency
import com.kwad.components.core.frequency.ShowFrequencyStore
import com.kwad.components.core.overlay.OverlayAttacher
import com.kwad.components.core.overlay.OverlayListener
import com.kwad.components.core.overlay.dialog.OverlayManager
import com.kwad.components.core.scene.SceneLoader
import com.kwad.components.core.scene.SceneTemplate
import com.kwad.components.core.secondconfirm.DialogStateHolder
import com.kwad.components.core.secondconfirm.SecondConfirmDialog
import com.kwad.components.ad.nativead.NativeAdImpl
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdResultData
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.internal.api.SceneImpl
import com.kwad.sdk.utils.PreferenceUtils
import com.pineapple.weather.R
import app.ads.sdk.ActivityHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.util.Base64

/** The SDK's core components: cipher, show frequency, ad caches, dialogs, overlay, device id, scene loads. */
@RunWith(RobolectricTestRunner::class)
class CoreComponentsTest {
    private fun template(creativeId: Long = 1, ecpm: Int = 0) = AdTemplate().apply {
        posId = 9
        adInfoList.add(AdInfo().apply {
            adBaseInfo.creativeId = creativeId
            adBaseInfo.ecpm = ecpm
            adConversionInfo.h5Url = "https://landing.test/core"
        })
    }

    @Test
    fun theCipherEncodesIdsAsSkipjackBlocks() {
        val cipher = BlockCipher.create(intArrayOf(0x00, 0x99, 0x88, 0x77, 0x66, 0x55, 0x44, 0x33, 0x22, 0x11))
        val encoded = cipher.encodeBlock(0x33221100ddccbbaaL)
        assertEquals(0x2587cae27a12d300L, ByteBuffer.wrap(Base64.getDecoder().decode(encoded)).long)
        assertEquals(0x33221100ddccbbaaL, cipher.decodeBlock(encoded))
        assertTrue(runCatching { cipher.decodeBlock("AAAA") }.isFailure)
        assertTrue("the id codec's key is hidden (empty)", runCatching { IdCodec.formatId(1) }.isFailure)
    }

    @Test
    fun anAdShowsAgainAfterItsIntervalUpToItsCount() {
        val hour = 3_600_000L
        val frequency = ShowFrequency()
        assertTrue(frequency.canShow(1, 3))
        assertFalse(frequency.canShow(1, 3))
        frequency.lastShowTime = System.currentTimeMillis() - 2 * hour
        assertTrue(frequency.canShow(1, 3))
        assertEquals(2, frequency.showCount)
        frequency.lastShowTime = System.currentTimeMillis() - 2 * hour
        frequency.showCount = 4
        assertFalse(frequency.canShow(1, 3))
        assertTrue(ShowFrequencyStore.checkAndRecord(RuntimeEnvironment.getApplication()))
    }

    @Test
    fun noShowGoesPastTheCountOnTheSameDay() {
        val frequency = ShowFrequency()
        frequency.lastShowTime = System.currentTimeMillis() - 2 * 3_600_000L
        frequency.showCount = 3
        assertFalse(frequency.canShow(1, 3))
        assertEquals(3, frequency.showCount)
    }

    @Test
    fun cachedAdsGoInByPositionAndComeBackFromTheirEntries() {
        val source = AdResultData(null, SceneImpl().apply { posId = 9 }, listOf(template(1, 10), template(2, 30)))
        val config = CacheConfig.fromTemplate(template().apply {
            adInfoList[0].adBaseInfo.apply { adCacheSwitch = 1; adCacheSecond = 60; adCacheSize = 2 }
        })
        assertTrue(config.isEnable)
        val entries = CacheEntry.createList(config, source)
        assertEquals(listOf("1", "2"), entries.map { it.templateId })
        assertEquals("2", entries.sorted().first().templateId)
        // AdTemplateParser takes a default from new Long(hidden string): "" stops each template read back.
        assertThrows(NumberFormatException::class.java) { CacheEntry.mergeToResult(entries) }

        val shown = NativeAdImpl(template(2))
        CacheRegistry.getInstance().add(shown)
        assertTrue(CacheRegistry.getInstance().contains(entries[1]))
        CacheRegistry.getInstance().remove(shown.adTemplate)
        assertFalse(CacheRegistry.getInstance().contains(entries[1]))
    }

    @Test
    fun theCacheCleanerDeletesFilesOlderThanTheGivenTime() {
        val dir = File(RuntimeEnvironment.getApplication().applicationInfo.dataDir)
        val old = File(dir, "ad_old.cache").apply { writeText("old"); setLastModified(1_000_000L) }
        val newest = File(dir, "ad_new.cache").apply { writeText("new"); setLastModified(2_000_000L) }
        CacheCleaner.cleanFrom(CacheCleaner.getInstance(), RuntimeEnvironment.getApplication(), 1_500_000L)
        assertFalse(old.exists())
        assertTrue(newest.exists())
    }

    @Test
    fun theSecondConfirmDialogCarriesOutTheConfirmedAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val action = AdActionHandler.AdResultData(activity, template(), 1)
        SecondConfirmDialog.show(activity, action)
        activity.fragmentManager.executePendingTransactions()
        assertTrue(DialogStateHolder.getInstance().isShowing)
        val dialog = activity.fragmentManager.fragments.filterIsInstance<SecondConfirmDialog>().single()
        dialog.view.findViewById<View>(R.id.ksad_second_confirm_ensure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(action.isSecondConfirmHandled)
        assertFalse(DialogStateHolder.getInstance().isShowing)
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://landing.test/core"))
    }

    @Test
    fun theDownloadTipsDialogShowsItsWebCardAndClosesOnATap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val config = AdDialog.Builder().setAdTemplate(template()).setUrl("https://card.test/tips").build()
        assertTrue(AdDialog.showIfPossible(activity, config))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AdDialog.isCurrentShowing())
        assertFalse(AdDialog.showIfPossible(activity, config))
        val web = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.webkit.WebView>(R.id.ksad_download_tips_web_card_webView)
        assertEquals("https://card.test/tips", shadowOf(web).lastLoadedUrl)
        (web!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AdDialog.isCurrentShowing())
    }

    @Test
    fun anOverlayCoversTheActivityInFrontUntilDismissed() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityHolder.getInstance())
        Robolectric.buildActivity(Activity::class.java).setup()
        val events = mutableListOf<String>()
        OverlayManager.getInstance().addListener(object : com.kwad.components.core.overlay.dialog.OverlayListener() {
            override fun onClose() { events += "all closed" }
        })
        val overlay = OverlayAttacher()
        assertTrue(overlay.attachTo(template(), object : OverlayListener {
            override fun onAttached() { events += "attached" }
            override fun onDetached() { events += "detached" }
        }))
        assertTrue(OverlayManager.getInstance().isShowing)
        overlay.dismiss()
        assertFalse(OverlayManager.getInstance().isShowing)
        assertEquals(listOf("attached", "detached", "all closed"), events)
    }

    @Test
    fun theEgidComponentKeepsTheDeviceFingerprintAsTheDeviceId() {
        val app = RuntimeEnvironment.getApplication()
        val egid = EgidComponent()
        egid.init(app)
        val dfp = PreferenceUtils.getDfpId(app)
        assertEquals(64, dfp.length)
        assertEquals(dfp, egid.deviceId)
    }

    @Test
    fun aSceneLoadsItsTemplatesAndAFadeOutHidesAView() {
        val templates = mutableListOf<SceneTemplate>()
        SceneLoader.loadSingle(SceneImpl().apply { posId = 5 }, object : SceneLoader.LoadListener {
            override fun onError(errorCode: Int, errorMsg: String?) {}
            override fun onRequestResult(count: Int) {}
            override fun onTemplates(list: MutableList<SceneTemplate>?) { templates += list!! }
        })
        val end = System.currentTimeMillis() + 5_000
        while (templates.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(5L, templates.single().adTemplate.posId)

        val view = View(RuntimeEnvironment.getApplication())
        ViewAnimations.createFadeAnimator(view, false).apply { start(); end() }
        assertEquals(View.GONE, view.visibility)
    }
}
