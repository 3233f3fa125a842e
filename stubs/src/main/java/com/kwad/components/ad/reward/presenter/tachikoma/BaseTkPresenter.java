package com.kwad.components.ad.reward.presenter.tachikoma;

import android.widget.FrameLayout;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TKRenderer;
import com.kwad.components.core.webview.tachikoma.listener.TkListenerHub;
import com.kwad.sdk.utils.IoUtils;

// Stand-in for the Kuaishou ad SDK's template presenter base of a reward page: on bind it renders the
// template of getTkTemplateId into getTKContainer through the template engine; when the engine is absent the
// render fails (onRenderFail, and the template listeners hear it).
public abstract class BaseTkPresenter extends BasePresenter {
    public abstract String getTkTemplateId();

    public abstract String getTKReaderScene();

    public abstract FrameLayout getTKContainer();

    @Override
    public void onBind() {
        super.onBind();
        if (!TKRenderer.isAvailable()) {
            IoUtils.postOnUiThread(this::failRender);
        }
    }

    /** The engine loads apart from the bind: its failure comes after the bind is done. */
    private void failRender() {
        onRenderFail(TKRenderFailReason.TK_FILE_LOAD_ERROR);
        TkListenerHub.get().notifyStateChanged(TkListenerHub.STATE_RENDER_FAILED);
    }

    public void onRenderFail(TKRenderFailReason reason) {
    }
}
