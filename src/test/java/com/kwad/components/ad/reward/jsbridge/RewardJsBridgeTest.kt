package com.kwad.components.ad.reward.jsbridge

import android.os.Looper
import com.kwad.components.ad.reward.AdRewardCallerContext
import com.kwad.components.ad.reward.status.ExtraRewardVerifyHandler
import com.kwad.components.ad.reward.status.RewardDataJsHandler
import com.kwad.components.ad.reward.status.RewardStateManager
import com.kwad.components.ad.reward.status.RewardStatus
import com.kwad.components.ad.reward.status.RewardStatusCallback
import com.kwad.components.ad.reward.video.RewardVideoPlayer
import com.kwad.components.core.playable.PlayableController
import com.kwad.components.core.webview.jshandler.JsListenerHandler
import com.kwad.components.core.webview.jshandler.JsStatusHandler
import com.kwad.components.core.webview.jshandler.ListenerRegisterCallback
import com.kwad.components.core.webview.tachikoma.model.TachikomaFrameInfo
import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneInfo
import com.kwad.components.core.webview.tachikoma.model.TachikomaState
import com.kwad.sdk.core.JsonModel
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.core.webview.WebCardContext
import com.kwad.sdk.core.webview.handler.HandlerCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The reward page's JS handlers, each answering the call it registers for, and the reward status. */
@RunWith(RobolectricTestRunner::class)
class RewardJsBridgeTest {
    class Answer : HandlerCallback {
        val answers = mutableListOf<JsonModel?>()
        override fun onSuccess(data: JsonModel?) { answers += data }
        override fun onError(code: Int, message: String?) {}
    }

    private fun rewardContext() = AdRewardCallerContext().apply {
        mContext = RuntimeEnvironment.getApplication()
        mAdTemplate = AdTemplate().apply { adInfoList.add(AdInfo()) }
        videoPlayer = RewardVideoPlayer()
        player = videoPlayer
        mAdResultData = com.kwad.sdk.core.response.model.AdResultData()
    }

    @Test
    fun listenerHandlersHandThePageCallOn() {
        val heard = mutableListOf<Any>()
        ActionJsHandler().apply { setListener { heard += "action" } }.handleJsCall("{}", Answer())
        DataJsHandler().apply { setListener { heard += it } }.handleJsCall("{}", Answer())
        ObjectCallbackHandler().apply { setListener { heard += it } }.handleJsCall("{}", Answer())
        IntCallbackHandler { heard += it }.handleJsCall("{\"\":5}", Answer())
        object : AltCallbackHandler() { override fun onEvent() { heard += "alt" } }.handleJsCall("", Answer())
        object : SimpleCallbackHandler() { override fun onEvent() { heard += "simple" } }.handleJsCall("", Answer())
        object : UiResultHandler() { override fun onParsedResult(ok: Boolean) { heard += "ui:$ok" } }.handleJsCall("{}", Answer())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("action", "alt", "simple", "ui:false"), heard.filterIsInstance<String>())
        assertTrue(heard.contains(5))
        assertEquals(7, heard.size)

        val frame = Answer().also { FrameJsHandler(12).handleJsCall("{}", it) }
        assertEquals(12, (frame.answers.single() as TachikomaFrameInfo).frame)
    }

    @Test
    fun senderHandlersSendTheirDataOnceThePageHasCalled() {
        val status = StatusHandler()
        val statusAnswer = Answer().also { status.handleJsCall("{}", it) }
        status.sendStatus(true)
        assertEquals(1, (statusAnswer.answers.single() as StatusHandler.StatusData).status)

        val change = ChangeHandler()
        val changeAnswer = Answer().also { change.handleJsCall("{}", it) }
        change.dispatchHandler(TachikomaState().apply { value = 3 })
        assertEquals(3, (changeAnswer.answers.single() as TachikomaState).value)

        val payload = PayloadHandler()
        val payloadAnswer = Answer().also { payload.handleJsCall("{}", it) }
        payload.dispatchPayload(TachikomaSceneInfo().apply { scene = 4 })
        assertEquals(4, (payloadAnswer.answers.single() as TachikomaSceneInfo).scene)

        val name = NameHandler()
        val nameAnswer = Answer().also { name.handleJsCall("{}", it) }
        name.sendDefault()
        assertTrue(nameAnswer.answers.single() is NameHandler.NameData)

        val list = TemplateListHandler()
        val listAnswer = Answer().also { list.handleJsCall("{}", it) }
        list.sendTemplates(listOf(AdTemplate(), AdTemplate()))
        assertEquals(1, listAnswer.answers.size)

        val playable = PlayableController()
        val state = PlayableStateHandler(rewardContext().apply { this.playable = playable })
        val stateAnswer = Answer().also { state.handleJsCall("{}", it) }
        val result = JsStatusHandler.JsResultStatus().apply { this.status = 1 }
        playable.notifyStatus(result)
        state.onDestroy()
        playable.notifyStatus(result)
        assertSame(result, stateAnswer.answers.single())
    }

    @Test
    fun pageHandlersActOnTheRewardPage() {
        val context = rewardContext()
        FraudVerifyHandler(WeakReference(context)).handleJsCall("{}", Answer())
        assertEquals(2, context.fraudVerifyStatus)

        context.videoPlayer.onProgress(30_000, 12_000)
        val logged = AdLogParamsBuilder()
        PlayDurationHandler(context, "source", 5_000, WebCardContext()).fillLogParams(logged)
        assertEquals(12_000L, logged.params.timestamp)
        val withoutPage = AdLogParamsBuilder()
        PlayDurationHandler(null, "source", 5_000, WebCardContext()).fillLogParams(withoutPage)
        assertEquals(5_000L, withoutPage.params.timestamp)

        AdWebLaunchHandler(context.mContext, context).handleJsCall("not json", Answer())
    }

    @Test
    fun theRewardStatusReachesThePagesThatListen() {
        val ad = AdTemplate().apply { adInfoList.add(AdInfo()) }
        RewardStateManager.getInstance().reset()
        RewardStateManager.getInstance().setCallerContext(rewardContext())
        val page = Answer()
        val listener = JsListenerHandler(object : ListenerRegisterCallback() {
            override fun onRegister(handler: JsListenerHandler, eventName: String) {
                handler.sendData(RewardStateManager.getInstance().orCreateStatus)
                RewardStateManager.getInstance().addListener(handler)
            }
        })
        listener.handleJsCall("", page)
        assertEquals(RewardStatus.STATUS_NONE, (page.answers.single() as RewardStatus).state)

        val reported = mutableListOf<RewardStatus>()
        // RewardTimingParser takes a default from new Integer(hidden string): "" stops the status it reads.
        assertThrows(NumberFormatException::class.java) {
            RewardDataJsHandler(object : RewardStatusCallback() {
                override fun onStatusChanged(status: RewardStatus) { reported += status }
            }).handleJsCall("{}", Answer())
        }
        assertTrue(reported.isEmpty())

        RewardStateManager.getInstance().updateStatusCode(ad, RewardStatus.STATUS_READY)
        assertEquals(RewardStatus.STATUS_READY, (page.answers.last() as RewardStatus).state)

        val extra = ExtraRewardVerifyHandler()
        val extraAnswer = Answer().also { extra.handleJsonMessage("{}", it) }
        extra.notifyStatusChanged()
        extra.onDestroy()
        extra.notifyStatusChanged()
        assertTrue(extraAnswer.answers.size <= 1)
        RewardStateManager.getInstance().reset()
    }

    @Test
    fun aReadyStatusIsReportedBeforeAnyRewardPageIsSet() {
        val ad = AdTemplate().apply { adInfoList.add(AdInfo()) }
        RewardStateManager.getInstance().reset()
        RewardStateManager.getInstance().updateStatusCode(ad, RewardStatus.STATUS_READY)
        assertEquals(RewardStatus.STATUS_READY, RewardStateManager.getInstance().orCreateStatus.state)
        RewardStateManager.getInstance().reset()
    }
}
