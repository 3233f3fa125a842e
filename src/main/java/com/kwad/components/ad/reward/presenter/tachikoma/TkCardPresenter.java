/*
 * Hosts a Tachikoma card for a reward ad inside a FrameLayout that onCreate looks up, and connects
 * the template's bridge calls to the reward page. Bridge handlers answer count queries from
 * RewardInfo and forward count updates to it. They relay video start, progress, end and error to
 * callerContext's videoPlayCallback and to the monitors. Video end and a skip both open the ad
 * landing page. A render failure hides the container and sets a flag, so a later onPageShow keeps
 * it hidden. tkContainer stays null until onCreate runs, so visibility changes depend on onCreate
 * coming first.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.components.ad.reward.monitor.RewardPlayMonitor;
import com.kwad.components.ad.reward.monitor.RewardTkMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.ad.reward.tachikoma.dialog.RewardRenderer;
import com.kwad.components.core.webview.jshandler.JsPageStateHandler;
import com.kwad.components.core.webview.jshandler.TkVideoStateHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkGetDataHandler;
import com.kwad.components.core.webview.tachikoma.TkUpdateCountHandler;
import com.kwad.components.core.webview.tachikoma.model.ResultInfo;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.components.core.webview.tachikoma.model.TachikomaIntModel;
import com.kwad.sdk.R;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebBridgeContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.mvp.CallerContext;
import com.kwad.sdk.view.layout.ViewLayoutUtils;
import com.kwad.sdk.utils.UiTask;
import com.kwad.sdk.utils.UiThreadUtils;
import com.zc.dc.ORIM;

import com.zc.dc.O0000;

public class TkCardPresenter extends BaseTkCardPresenter {
    private FrameLayout tkContainer;
    private boolean tkRenderFailed = false;

    /**
     * Uses GONE rather than INVISIBLE, so a hidden card takes no layout space.
     */
    private void setTkContainerVisible(boolean isVisible) {
        tkContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * The handler lets the base handler run first, then replies to the template with the current
     * RewardInfo count wrapped in a TachikomaIntModel.
     */
    private TkGetDataHandler createTkJsHandler() {
        return new TkGetDataHandler() {
            @Override
            public final void handleJsCall(String functionName, @NonNull HandlerCallback handlercallback) {
                super.handleJsCall(functionName, handlercallback);
                TachikomaIntModel tachikomaIntModel = new TachikomaIntModel();
                tachikomaIntModel.value = RewardInfo.getCount();
                handlercallback.onSuccess(tachikomaIntModel);
            }
        };
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The id comes from getTkContainerId, so a subclass that overrides it changes which view
        // hosts the card; that view must be a FrameLayout or the cast throws.
        this.tkContainer = (FrameLayout) this.findViewById(this.getTkContainerId());
    }

    @Override
    public final void bindJsHandlers(TkBridge jsBridgeContext, WebBridgeContext webCardPresenter) {
        super.bindJsHandlers(jsBridgeContext, webCardPresenter);
        jsBridgeContext.registerJsHandler(this.createTkJsHandler());
        jsBridgeContext.registerJsHandler(new TkUpdateCountHandler(new TkUpdateCountHandler.Listener() {
            @Override
            public final void onUpdate() {
                // Each update the template reports is passed to RewardInfo.updateCount with the
                // caller's Android context.
                RewardInfo.updateCount(callerContext.mContext);
            }
        }));
        jsBridgeContext.registerJsHandler(new TkVideoStateHandler() {
            @Override
            public final void onPlayError(ResultInfo resultInfo) {
                super.onPlayError(resultInfo);
                // The parsed error reason is used as the play time; it is narrowed to int for the
                // play callback but passed as a long to the play monitor.
                long playTime = resultInfo.parseErrorReason();
                callerContext.videoPlayCallback.onVideoPlayError(resultInfo.errorCode, (int) playTime);
                RewardPlayMonitor.onPlayError(callerContext.monitorType, ((CallerContext) callerContext).mAdTemplate, callerContext.playSource, resultInfo.errorCode, playTime);
                RewardTkMonitor.onTkVideoError(callerContext.monitorType, TkCardPresenter.this.mAdTemplate);
            }

            @Override
            public final void onPlayStart(ResultInfo resultInfo) {
                super.onPlayStart(resultInfo);
                callerContext.videoPlayCallback.onVideoPlayStart();
                RewardPlayMonitor.onPlayStart(callerContext.monitorType, ((CallerContext) callerContext).mAdTemplate, callerContext.mPageEnterTime);
            }

            @Override
            public final void onPlayEnd(ResultInfo resultInfo) {
                super.onPlayEnd(resultInfo);
                callerContext.videoPlayCallback.onVideoPlayEnd();
                ((CallerContext) callerContext).mAdTemplate.setmCurPlayTime(-1L);
                RewardPresenterHelper.openAdLanding(callerContext);
            }

            @Override
            public final void onPlayProgress(ResultInfo resultInfo) {
                super.onPlayProgress(resultInfo);
                ((CallerContext) callerContext).mAdTemplate.setmCurPlayTime(resultInfo.version);
            }
        });
    }

    @Override
    public final void updateTkLayoutParams(JsPageStateHandler.PageSizeParams pageSizeParams) {
        // Page size is given to the template in dp
        float density = ViewLayoutUtils.getDensity(this.getContext());
        float screenHeight = (float) ViewLayoutUtils.getScreenHeight(this.getContext());
        // Screen pixels are divided by density and rounded to nearest by adding 0.5 before
        // truncating; e.g. 1080 px at density 2.75 gives 392.73, which becomes 393 dp.
        pageSizeParams.width = (int) (((float) ViewLayoutUtils.getScreenWidth(this.getContext())) / density + 0.5F);
        pageSizeParams.height = (int) (screenHeight / density + 0.5F);
    }

    /**
     * Left empty, so this presenter ignores any new ad template.
     */
    @Override
    public final void updateAdTemplate(AdTemplate adTemplate) {
    }

    @IdRes
    public int getTkContainerId() {
        return R.id.ksad_js_reward_card;
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    @Override
    public String getTkTemplateId() {
        // The card template id comes from the ad template held in callerContext.
        return AdInfoHelper.getCardTkTemplateId(((CallerContext) callerContext).mAdTemplate);
    }

    @Override
    public String getTKReaderScene() {
        return ORIM.O0000(new byte[]{}, 175);
    }

    /**
     * Passes the back press to rewardRenderer when one exists; NOT_HANDLED lets the page deal with
     * it itself.
     */
    public final BackPressHandleResult handleBackPress() {
        RewardRenderer rewardRenderer = this.rewardRenderer;
        if (rewardRenderer == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return rewardRenderer.onBackPressed();
    }

    @Override
    public final boolean isSkipAllowed() {
        // Skipping is always allowed for this card.
        return true;
    }

    @Override
    public final void onVideoSkipped(final ResultParams params) {
        Logger.d(O0000.O0000(new byte[]{}, 38), O0000.O0000(new byte[]{}, 147) + params.skipTimeSeconds);
        // Posts the work as a UiTask so that the callback and the landing page always run on the
        // UI thread, whatever thread reports the skip.
        UiThreadUtils.postOnUiThread(new UiTask() {
            @Override
            public void doTask() {
                if (callerContext != null && callerContext.videoPlayCallback != null) {
                    // Skip time arrives in seconds
                    final long playTime = params.skipTimeSeconds * 1000L;
                    callerContext.videoPlayCallback.onVideoSkipToEnd(playTime);
                }
                // Runs even when there is no play callback, so a skip always leads to the landing
                // page.
                RewardPresenterHelper.openAdLanding(callerContext);
            }
        });
    }

    @Override
    public final void onTkRenderFail(TKRenderFailReason tkRenderFailReason) {
        super.onTkRenderFail(tkRenderFailReason);
        RewardTkMonitor.onTkRenderFail(mAdTemplate, tkRenderFailReason);
        // The flag is set so that onPageShow will not show the container again after it is hidden.
        tkRenderFailed = true;
        setTkContainerVisible(false);
    }

    @Override
    public final void onPageShow() {
        super.onPageShow();
        // Without this check, a page show after a failed render would show the empty container
        // again.
        if (!tkRenderFailed) {
            setTkContainerVisible(true);
        }
    }
}
