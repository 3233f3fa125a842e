package com.kwad.components.ad.reward.presenter.tachikoma;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.ad.reward.tachikoma.dialog.RewardRenderer;
import com.kwad.components.core.webview.jshandler.JsPageStateHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TKRenderer;
import com.kwad.components.core.webview.tachikoma.listener.TkListenerHub;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.sdk.components.TkBridge;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebBridgeContext;
import com.kwad.sdk.utils.IoUtils;

// Stand-in for the Kuaishou ad SDK's template-card presenter base of a reward page: on bind the card's
// template renders through the template engine with the JS handlers bindJsHandlers registers, then the page
// shows. When the engine is absent the render fails once the bind is done (onTkRenderFail, and the template
// listeners hear it).
public abstract class BaseTkCardPresenter extends BasePresenter {
    protected RewardRenderer rewardRenderer;

    public abstract String getTkTemplateId();

    public abstract String getTKReaderScene();

    public abstract FrameLayout getTKContainer();

    @Override
    public void onBind() {
        super.onBind();
        if (!TKRenderer.isAvailable()) {
            IoUtils.postOnUiThread(this::failRender);
            return;
        }
        bindJsHandlers(new TkBridge(), new WebBridgeContext());
        onPageShow();
    }

    public void bindJsHandlers(TkBridge bridge, WebBridgeContext webBridgeContext) {
    }

    public void updateTkLayoutParams(JsPageStateHandler.PageSizeParams params) {
    }

    public void updateAdTemplate(AdTemplate adTemplate) {
    }

    public boolean isSkipAllowed() {
        return false;
    }

    public void onVideoSkipped(ResultParams params) {
    }

    /** The engine loads apart from the bind: its failure comes after the bind is done. */
    private void failRender() {
        onTkRenderFail(TKRenderFailReason.TK_FILE_LOAD_ERROR);
        TkListenerHub.get().notifyStateChanged(TkListenerHub.STATE_RENDER_FAILED);
    }

    public void onTkRenderFail(TKRenderFailReason reason) {
    }

    public void onPageShow() {
    }
}
