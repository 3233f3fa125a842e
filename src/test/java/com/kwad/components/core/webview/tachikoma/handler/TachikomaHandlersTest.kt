package com.kwad.components.core.webview.tachikoma.handler

import android.content.Intent
import android.os.Looper
import com.kwad.components.core.ad.action.AdActionHelper
import com.kwad.components.core.webview.jshandler.action.ClipboardHandler
import com.kwad.components.core.webview.jshandler.action.CloseHandler
import com.kwad.components.core.webview.jshandler.action.LaunchHandler
import com.kwad.components.core.webview.jshandler.action.ParamJsonHandler
import com.kwad.components.core.webview.jshandler.action.SaveImageHandler
import com.kwad.components.core.webview.tachikoma.model.DispatchParams
import com.kwad.components.core.webview.tachikoma.model.MuteState
import com.kwad.components.core.webview.tachikoma.model.OrientationParams
import com.kwad.components.core.webview.tachikoma.model.PageParams
import com.kwad.components.core.webview.tachikoma.model.PlayerParams
import com.kwad.components.core.webview.tachikoma.model.SettingsParams
import com.kwad.components.core.webview.tachikoma.model.ShowParams
import com.kwad.components.core.webview.tachikoma.model.StyleParams
import com.kwad.sdk.core.JsonModel
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.core.response.model.SdkConfigData
import com.kwad.sdk.core.webview.WebCardContext
import com.kwad.sdk.core.webview.handler.HandlerCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The template engine's JS handlers, each driven by the call it registers for. */
@RunWith(RobolectricTestRunner::class)
class TachikomaHandlersTest {
    class Answer : HandlerCallback {
        val answers = mutableListOf<JsonModel?>()
        var error: Int? = null
        override fun onSuccess(data: JsonModel?) { answers += data }
        override fun onError(code: Int, message: String?) { error = code }
    }

    private fun template(creativeId: Long = 7, h5Url: String = "") = AdTemplate().apply {
        adInfoList.add(AdInfo().apply {
            adBaseInfo.creativeId = creativeId
            adConversionInfo.h5Url = h5Url
        })
    }

    @Test
    fun answeringHandlersHandTheirDataToThePage() {
        val mute = MuteHandler().apply { setMuteListener { true } }
        val muteAnswer = Answer().also { mute.handleJsCall("{}", it) }
        assertTrue((muteAnswer.answers.single() as MuteState).muted)

        val heightAnswer = Answer().also { HeightHandler { 42 }.handleJsCall("{}", it) }
        assertEquals(42, (heightAnswer.answers.single() as HeightHandler.HeightResult).height)

        val style = StyleParams().apply { code = 3 }
        assertSame(style, Answer().also { PayloadHandler(style).handleJsCall("{}", it) }.answers.single())
        assertTrue(Answer().also { ConfigHandler().handleJsCall("{}", it) }.answers.single() is SdkConfigData)

        val ad = template()
        assertSame(ad.mAdStatusInfo, Answer().also { AdStatusHandler(ad).handleJsCall("{}", it) }.answers.single())

        val creative = CreativeHandler()
        val creativeAnswer = Answer().also { creative.handleJsCall("{}", it) }
        AdActionHelper.launch(AdActionHelper.Builder(RuntimeEnvironment.getApplication()).setAdTemplate(ad))
        assertEquals(7L, (creativeAnswer.answers.single() as CreativeHandler.CreativeInfo).creativeId)
        creative.onDestroy()

        assertTrue(Answer().also { EmptyHandler().handleJsCall("{}", it) }.answers.isEmpty())
    }

    @Test
    fun listeningHandlersHandTheCallToTheirListener() {
        val heard = mutableListOf<Any>()
        ActionResultHandler().apply { setListener { heard += it } }.handleJsCall("{}", Answer())
        ListenerHandler().apply { setListener { heard += it } }.handleJsCall("{}", Answer())
        PageInfoHandler().apply { setListener { heard += it } }.handleJsCall("{}", Answer())
        ParseHandler { heard += it }.handleJsCall("{}", Answer())
        ResultHandler().apply { setListener { heard += it } }.handleJsCall("not json", Answer())
        object : SettingsHandler() { override fun handleParams(p: SettingsParams) { heard += p } }.handleJsCall("{}", Answer())
        object : PlayerParamsHandler() { override fun handleParams(p: PlayerParams) { heard += p } }.handleJsCall("{}", Answer())
        object : ParamsBaseHandler() { override fun handleParams(p: PageParams) { heard += p } }.handleJsCall("{}", Answer())
        object : HookHandler() { override fun onInvoke() { heard += "hook" } }.handleJsCall("", Answer())
        val visibility = VisibilityHandler().apply { setListener { heard += it } }
        visibility.handleJsCall("{}", Answer())
        ShopItemHandler { heard += it }.handleJsCall("{}", Answer())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(11, heard.size)
        assertSame(visibility, heard[9])
    }

    @Test
    fun sendingHandlersSendOnceThePageHasCalled() {
        val dispatch = DispatchHandler()
        dispatch.dispatch(DispatchParams())
        val answer = Answer().also { dispatch.handleJsCall("{}", it) }
        dispatch.dispatch(DispatchParams().apply { paused = true })
        assertTrue((answer.answers.single() as DispatchParams).paused)

        val value = ValueHandler()
        val valueAnswer = Answer().also { value.handleJsCall("{}", it) }
        value.sendValue(90)
        assertEquals(90, (valueAnswer.answers.single() as OrientationParams).orientation)

        val response = ResponseHandler()
        val responseAnswer = Answer().also { response.handleJsCall("{}", it) }
        response.handleParams(ShowParams())
        response.onDestroy()
        response.handleParams(ShowParams())
        assertEquals(1, responseAnswer.answers.size)

        val visibility = VisibilityHandler()
        val visibilityAnswer = Answer().also { visibility.handleJsCall("{}", it) }
        visibility.notifyVisibility(false)
        assertEquals(2, (visibilityAnswer.answers.single() as VisibilityHandler.VisibilityParams).state)
        assertNotNull(SimpleBaseHandler().key)
    }

    @Test
    fun theLandingPageHandlerOpensTheAdsLandingPage() {
        val app = RuntimeEnvironment.getApplication()
        val card = WebCardContext().apply { webView = android.webkit.WebView(app) }
        LandingPageHandler(card, template(h5Url = "https://landing.test/ad")).handleJsCall("{}", Answer())
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!.startsWith("https://landing.test/ad"))
    }

    @Test
    fun actionHandlersCopyCloseLaunchAndSaveForThePage() {
        val app = RuntimeEnvironment.getApplication()
        val copy = Answer().also { ClipboardHandler(app).handle("{}", it) }
        assertEquals(1, copy.answers.size + (if (copy.error != null) 1 else 0))

        var closed = false
        CloseHandler { closed = true }.handle("{}", Answer())
        assertTrue(closed)

        val launch = Answer().also { LaunchHandler(app).handle("{}", it) }
        assertTrue(launch.answers.size == 1 || launch.error == -1)

        val param = Answer().also { ParamJsonHandler().handleJsCall("{}", it) }
        assertEquals(-1, param.error)

        val save = Answer().also { SaveImageHandler(app).handle("{}", it) }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-3, save.error)
        assertNull(save.answers.firstOrNull())
    }
}
