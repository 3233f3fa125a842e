package com.kwad.components.ad.reward

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kwad.components.ad.fullscreen.FullscreenPageContext
import com.kwad.components.ad.fullscreen.presenter.FullscreenPresenter
import com.kwad.components.ad.reward.apkinfo.ApkInfoCard
import com.kwad.components.ad.reward.config.RewardConfigs
import com.kwad.components.ad.reward.coupon.CouponDialogFragment
import com.kwad.components.ad.reward.model.RewardInfo
import com.kwad.components.ad.reward.listener.RewardInteractionListener
import com.kwad.components.ad.reward.presenter.AdLoadPresenter
import com.kwad.components.ad.reward.presenter.BasePresenter
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper
import com.kwad.components.ad.reward.presenter.endcard.EndCallButtonPresenter
import com.kwad.components.ad.reward.presenter.endcard.EndCloseButtonPresenter
import com.kwad.components.ad.reward.presenter.endcard.EndRewardTaskPresenter
import com.kwad.components.ad.reward.presenter.tachikoma.TkCardPresenter
import com.kwad.components.ad.reward.presenter.tkreward.TkRewardPresenter
import com.kwad.components.ad.reward.task.impl.TaskGroupImpl
import com.kwad.components.ad.reward.task.stage.RewardTaskGroup
import com.kwad.components.ad.widget.KsAppTagsView
import com.kwad.components.core.scene.SceneLoader
import com.kwad.components.core.scene.SceneTemplate
import com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.components.TkBridge
import com.kwad.sdk.core.JsonModel
import com.kwad.sdk.core.response.model.AdInfo
import com.kwad.sdk.core.response.model.AdTemplate
import com.kwad.sdk.core.view.AdBaseFrameLayout
import com.kwad.sdk.core.webview.WebBridgeContext
import com.kwad.sdk.core.webview.handler.HandlerCallback
import com.kwad.sdk.widget.KSRatingBar
import com.pineapple.weather.R
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** The reward page's presenters over a page made in the test, and the reward's task tree. */
@RunWith(RobolectricTestRunner::class)
class RewardPresentersTest {
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private var clicks = 0

    private fun template() = AdTemplate().apply {
        adInfoList.add(AdInfo().apply {
            adBaseInfo.adActionDescription = "Install"
            adBaseInfo.appName = "Weather Pal"
            adBaseInfo.adDescription = "A weather app"
            adBaseInfo.appScore = 32
            adBaseInfo.appCategory = "tools, weather"
            adRewardInfo.rewardVideoEndCardSwitch = true
            adMaterialInfo.materialType = 1
        })
    }

    private fun context(root: ViewGroup, ad: AdTemplate = template()) = AdRewardCallerContext().apply {
        mContext = host
        mAdTemplate = ad
        mRootContainer = root as? AdBaseFrameLayout ?: AdBaseFrameLayout(host)
        mScreenOrientation = 1
        mAdInteractionListener = object : KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() { clicks++ }
            override fun onExtraRewardVerify(extraRewardType: Int) {}
        }
    }

    private fun <T : View> ViewGroup.child(view: T, id: Int): T = view.also { it.id = id; addView(it) }

    private fun apkInfoRoot() = FrameLayout(host).apply {
        child(Button(host), R.id.ksad_reward_apk_info_install_action)
        child(Button(host), R.id.ksad_reward_apk_info_install_start)
        child(FrameLayout(host), R.id.ksad_reward_apk_info_install_container)
        child(ImageView(host), R.id.ksad_reward_apk_info_icon)
        child(TextView(host), R.id.ksad_reward_apk_info_name)
        child(TextView(host), R.id.ksad_reward_apk_info_desc)
        child(KSRatingBar(host), R.id.ksad_reward_apk_info_score)
        child(KsAppTagsView(host), R.id.ksad_reward_apk_info_tags)
    }

    @Test
    fun endCardPresentersShowTheCallAndCloseButtonsAndTheirClicksAct() {
        val root = FrameLayout(host)
        val left = root.child(TextView(host), R.id.ksad_end_left_call_btn)
        root.child(TextView(host), R.id.ksad_end_right_call_btn)
        val close = root.child(View(host), R.id.ksad_end_close_btn)
        root.child(FrameLayout(host), R.id.ksad_end_reward_icon_layout)
        root.child(ImageView(host), R.id.ksad_end_reward_icon)
        root.child(FrameLayout(host), R.id.ksad_detail_reward_deep_task_view_playend)
        root.child(TextView(host), R.id.ksad_reward_deep_task_count_down_playend)
        host.setContentView(root)
        val call = EndCallButtonPresenter()
        val closer = EndCloseButtonPresenter()
        val task = EndRewardTaskPresenter()
        val page = BasePresenter().apply { addPresenter(call); addPresenter(closer); addPresenter(task) }
        page.create(root)
        page.bind(context(root))

        call.onPlayEndShow()
        task.onPlayEndShow()
        assertEquals(View.VISIBLE, left.visibility)
        assertEquals("Install", left.text.toString())
        left.performClick()
        assertEquals(1, clicks)

        closer.onPlayEndShow()
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        assertTrue(host.isFinishing)

        page.unbind()
        assertEquals(View.GONE, left.visibility)
        assertEquals(View.GONE, close.visibility)
    }

    @Test
    fun theApkInfoCardShowsTheAppAndHandsInstallClicksOn() {
        val root = apkInfoRoot()
        val action = root.findViewById<Button>(R.id.ksad_reward_apk_info_install_action)
        val name = root.findViewById<TextView>(R.id.ksad_reward_apk_info_name)
        val score = root.findViewById<KSRatingBar>(R.id.ksad_reward_apk_info_score)
        val tags = root.findViewById<KsAppTagsView>(R.id.ksad_reward_apk_info_tags)
        val card = ApkInfoCard(root)
        val actions = mutableListOf<Boolean>()
        card.setCallback { fromDesc, _ -> actions += fromDesc }
        card.bindTemplate(template(), false)
        assertEquals("Weather Pal", name.text.toString())
        assertEquals(3.5f, score.rating, 0.01f)
        assertEquals(2, tags.childCount)
        action.performClick()
        assertEquals(listOf(true), actions)
        card.release()
    }

    @Test
    fun theInstallButtonAnimationRepeatsAgainAfterTheCardIsReleasedAndBoundAgain() {
        val root = apkInfoRoot()
        val start = root.findViewById<Button>(R.id.ksad_reward_apk_info_install_start)
        host.setContentView(root)
        val card = ApkInfoCard(root)
        // frames follow the test clock, which moves on in steps, so the animation takes its time
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        org.robolectric.shadows.ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(15))
        val wait = { ms: Int -> repeat(ms / 100) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)) } }
        card.bindTemplate(template(), false)
        wait(1700)
        card.release()
        card.bindTemplate(template(), false)
        // starts 1.6 s after binding and runs 2.4 s, leaving the start button full size; 1.6 s later it plays
        // again and shrinks the start button from 0.4 s into the run
        wait(1600 + 2400 + 1600 + 1000)
        assertEquals("the animation plays again", 0, start.layoutParams.width)
        card.release()
    }

    @Test
    fun aFullscreenTemplateFallsBackToTheNativePageWithoutTheTemplateEngine() {
        val root = FrameLayout(host)
        root.child(FrameLayout(host), R.id.ksad_reward_play_layout)
        val tk = root.child(FrameLayout(host), R.id.ksad_js_full_card)
        val ad = template()
        ad.adInfoList[0].adMatrixInfo.adDataV2.fullScreenInfo.apply { templateId = "tk"; renderType = 1 }
        val reward = context(root, ad)
        val page = FullscreenPresenter(null, root, FullscreenPageContext(ad), reward)
        assertEquals(RewardRenderResult.FULLSCREEN_TK, reward.renderResult)
        page.create(root)
        page.bind(reward)
        assertTrue(reward.mTkActive)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(RewardRenderResult.DEFAULT, reward.renderResult)
        assertEquals(View.GONE, tk.visibility)
        assertFalse(reward.mTkActive)
        assertFalse(page.onBackPressed())
        page.unbind()
    }

    @Test
    fun theTemplateCardsHandlersCountAndAnswerTheRewards() {
        val card = TkCardPresenter()
        card.callerContext = context(FrameLayout(host))
        val bridge = TkBridge()
        card.bindJsHandlers(bridge, WebBridgeContext())
        val before = RewardInfo.getCount()
        assertTrue(bridge.call("updateCount", "{}", Answer()))
        val answer = Answer()
        assertTrue(bridge.call("getData", "{}", answer))
        assertEquals(before + 1, (answer.answers.single() as TachikomaIntModel).value)
    }

    @Test
    fun loadedAdsReachThePagesLoadListenersAlsoWhenNotCached() {
        val reward = context(FrameLayout(host))
        val heard = mutableListOf<List<SceneTemplate>?>()
        reward.loadListeners.add(object : SceneLoader.LoadListener {
            override fun onError(errorCode: Int, errorMsg: String?) {}
            override fun onRequestResult(count: Int) {}
            override fun onTemplates(templates: List<SceneTemplate>?) { heard += templates }
        })
        val loader = AdLoadPresenter()
        loader.callerContext = reward
        loader.listenerHolder = reward
        val loaded = listOf(SceneTemplate(template(), 0))
        loader.onTemplates(loaded)
        assertEquals(listOf<List<SceneTemplate>?>(loaded), heard)
    }

    @Test
    fun theTaskTemplateTakesAPageStatusWithoutAnswer() {
        val reward = context(FrameLayout(host))
        val presenter = TkRewardPresenter()
        presenter.callerContext = reward
        presenter.onPageStatusChanged(null)
        var heard = 0
        reward.adInteractionListener = object : RewardInteractionListener {
            override fun onRewardVerify() {}
            override fun onPageStatusChanged() { heard++ }
        }
        presenter.onPageStatusChanged(null)
        assertEquals(1, heard)
    }

    @Test
    fun theCouponDialogConfirmsAndClosesAfterItsShowTime() {
        var confirmed = false
        CouponDialogFragment.show(host, template(), { confirmed = true }, null)
        host.fragmentManager.executePendingTransactions()
        val fragment = host.fragmentManager.fragments.filterIsInstance<CouponDialogFragment>().single()
        fragment.view!!.findViewById<View>(R.id.ksad_coupon_dialog_btn_action).performClick()
        assertTrue(confirmed)

        CouponDialogFragment.show(host, template(), {}, null)
        host.fragmentManager.executePendingTransactions()
        assertEquals(1, host.fragmentManager.fragments.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.fragmentManager.fragments.isEmpty())
    }

    @Test
    fun endingThePlayGrantsTheRewardOnceItsTimeIsReached() {
        val reward = context(FrameLayout(host)).apply { hasStartedPlay = true; isPlayFinished = true }
        RewardConfigs.rewardEndPageEnabled.value = true
        RewardPresenterHelper.onPlayEnd(reward)
        RewardConfigs.rewardEndPageEnabled.value = false
        assertTrue(reward.playCallback.isRewardVerified)
        assertTrue(host.isFinishing)

        val notStarted = context(FrameLayout(host))
        RewardPresenterHelper.onPlayEnd(notStarted)
        assertFalse(notStarted.playCallback.isRewardVerified)
    }

    @Test
    fun theTaskTreeWaitsForItsLaunchStage() {
        val stages = RewardTaskGroup()
        stages.completeInstall()
        stages.completeIndexedStage()
        assertFalse(stages.isCompleted)
    }

    @Test
    fun theTaskTreeCompletesByItsStagesAndKeepsItsStateAsJson() {
        val stages = RewardTaskGroup()
        stages.completeLaunch()
        stages.completeIndexedStage()
        assertFalse(stages.isCompleted)
        stages.completeInstall()
        assertTrue(stages.isCompleted)
        assertEquals(0, stages.incompleteCount)

        val group = TaskGroupImpl()
        group.completeFirstTask()
        assertFalse(group.isCompleted)
        group.markOpenNsCompleted()
        assertTrue(group.isCompleted)
        val restored = TaskGroupImpl()
        restored.parseJson(JSONObject(group.toJson().toString()))
        assertTrue(restored.isCompleted)
        assertEquals(0, restored.uncompletedCount)
    }

    class Answer : HandlerCallback {
        val answers = mutableListOf<JsonModel?>()
        override fun onSuccess(data: JsonModel?) { answers += data }
        override fun onError(code: Int, message: String?) {}
    }
}
