package com.kwad.components.ad.interstitial

import android.app.Activity
import android.os.Looper
import com.kwad.components.ad.fullscreen.cache.FullscreenShowCache
import com.kwad.components.ad.interstitial.counter.DailyCounter
import com.kwad.components.ad.interstitial.daily.DailyShowCounter
import com.kwad.components.ad.interstitial.page.InterstitialPresenter
import com.kwad.components.ad.interstitial.preload.VideoPreloader
import com.kwad.components.ad.webview.interstitial.AutoCloseHandler
import com.kwad.components.ad.webview.interstitial.CallbackHandler
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.core.JsonModel
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.core.video.videoview.AdVideoPlayerView
import com.kwad.sdk.core.webview.handler.HandlerCallback
import com.kwad.sdk.utils.PreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Interstitial and full-screen ads: their show counters, caches, web countdown, page clicks and the SDK's ad. */
@RunWith(RobolectricTestRunner::class)
class InterstitialComponentsTest {
    class Answer : HandlerCallback {
        val answers = mutableListOf<JsonModel?>()
        override fun onSuccess(data: JsonModel?) { answers += data }
        override fun onError(code: Int, message: String?) {}
    }

    private fun template(materialType: Int = 1, autoClose: Int = 0) = AdTemplate().apply {
        adInfoList.add(AdInfo().apply {
            adMaterialInfo.materialType = materialType
            adInsertScreenInfo.autoCloseTime = autoClose
        })
    }

    @Test
    fun showCountersKeepTheirRecordsInPreferences() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(0, DailyShowCounter.getCount())
        DailyShowCounter.incrementCount(app)
        assertTrue(PreferenceUtils.getDailyShowCounterJson().isNotEmpty())
        DailyCounter.incrementPrimaryCount(app)
        DailyCounter.incrementSecondaryCount(app)
        assertTrue(PreferenceUtils.getDailyCounterJson().isNotEmpty())
    }

    @Test
    fun onlyAFullscreenTemplateAdShowsFromTheCache() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(FullscreenShowCache.canShow(app, template()))
        val fullscreen = template().apply { adInfoList[0].adMatrixInfo.adDataV2.fullScreenInfo.templateId = "tk" }
        assertTrue(FullscreenShowCache.canShow(app, fullscreen))
        FullscreenShowCache.recordShow(app)
    }

    @Test
    fun theWebInterstitialCountsDownToItsAutoClose() {
        assertNull(AutoCloseHandler.create(template(materialType = 1, autoClose = 3)))
        val handler = AutoCloseHandler.create(template(materialType = 2, autoClose = 3))!!
        val closes = mutableListOf<Int>()
        handler.setListener { closes += it }
        handler.start()
        val page = Answer()
        handler.handleJsCall("{}", page)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(4, page.answers.size)
        assertEquals(listOf(AutoCloseHandler.MODE_AUTO_CLOSE), closes)

        val callback = CallbackHandler()
        val answer = Answer().also { callback.handleJsCall("{}", it) }
        callback.invokeCallback()
        assertEquals(listOf<JsonModel?>(null), answer.answers)
    }

    @Test
    fun aVideoIsPreloadedOnlyWhenItHasAMaterial() {
        val noMaterial = template()
        assertFalse(VideoPreloader.preloadVideo(noMaterial))
        val video = template()
        video.adInfoList[0].adMaterialInfo.materialFeatureList.add(
            com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature().apply { featureType = 1; materialUrl = "https://cdn.test/a.mp4" })
        assertTrue(VideoPreloader.preloadVideo(video))
        assertEquals(1, video.downloadStatus)
        assertEquals(1, video.downloadType)
    }

    @Test
    fun aClickOnTheInterstitialPageReachesTheAdsListeners() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = InterstitialPresenter()
        page.setAdTemplate(template())
        page.videoView = AdVideoPlayerView(activity)
        var clicked = 0
        page.adInteractionListener = object : KsInterstitialAd.AdInteractionListener {
            override fun onAdClicked() { clicked++ }
            override fun onAdShow() {}
            override fun onAdClosed() {}
            override fun onPageDismiss() {}
            override fun onVideoPlayError(code: Int, extra: Int) {}
            override fun onVideoPlayEnd() {}
            override fun onVideoPlayStart() {}
            override fun onSkippedAd() {}
        }
        val interactions = mutableListOf<Long>()
        page.addInteractionCallback { _, type -> interactions += type }
        assertTrue(page.handleAdClickAction(InterstitialPresenter.ClickParams(activity).setReportType(5).setTouchEnabled(true)))
        assertTrue(page.handleAdClickAction(InterstitialPresenter.ClickParams(activity).setReportType(5)))
        assertEquals(2, clicked)
        assertEquals("a click without a touch is logged as one", listOf(5L, 153L), interactions)
        page.release()
    }

    @Test
    fun aClickOnAnImageInterstitialWithoutAVideoIsHandled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = InterstitialPresenter()
        page.setAdTemplate(template())
        val interactions = mutableListOf<Long>()
        page.addInteractionCallback { _, type -> interactions += type }
        assertTrue(page.handleAdClickAction(InterstitialPresenter.ClickParams(activity).setReportType(5).setTouchEnabled(true)))
        assertEquals(listOf(5L), interactions)
        page.release()
    }

    @Test
    fun theSdksInterstitialAdShowsAndTellsItsClosing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var loaded: KsInterstitialAd? = null
        KsAdSDK.getLoadManager().loadInterstitialAd(KsScene.Builder(1L).build(), object : KsLoadManager.InterstitialAdListener {
            override fun onError(code: Int, msg: String?) {}
            override fun onRequestResult(adNumber: Int) {}
            override fun onInterstitialAdLoad(ads: MutableList<KsInterstitialAd>?) { loaded = ads!!.single() }
        })
        shadowOf(Looper.getMainLooper()).idle()
        val ad = loaded as b_2
        val events = mutableListOf<String>()
        ad.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
            override fun onAdClicked() {}
            override fun onAdShow() { events += "show" }
            override fun onAdClosed() { events += "closed" }
            override fun onPageDismiss() { events += "dismiss" }
            override fun onVideoPlayError(code: Int, extra: Int) {}
            override fun onVideoPlayEnd() {}
            override fun onVideoPlayStart() {}
            override fun onSkippedAd() {}
        })
        ad.showInterstitialAd(activity, null)
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("show", "closed", "dismiss"), events)
    }
}
