package com.kwad.components.ad.reward.presenter.tachikoma;

import android.view.View;

import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TKRenderer;
import com.kwad.components.core.webview.tachikoma.TkRenderCallback;

// Stand-in for the Kuaishou ad SDK's task-template presenter base of a reward page: its root is the view of
// getJsTaskViewId; on bind the task template renders into it through the template engine, and a subclass
// that is the render's callback hears when it fails for want of the engine.
public abstract class TkBasePresenter extends BasePresenter {
    protected View rootView;

    public abstract String getTkTemplateId();

    public abstract String getTKReaderScene();

    public abstract int getJsTaskViewId();

    @Override
    public void onCreate() {
        super.onCreate();
        rootView = findViewById(getJsTaskViewId());
    }

    @Override
    public void onBind() {
        super.onBind();
        if (!TKRenderer.isAvailable() && this instanceof TkRenderCallback) {
            ((TkRenderCallback) this).onRenderFailed(TKRenderFailReason.TK_FILE_LOAD_ERROR);
        }
    }
}
