package com.kwad.components.core.secondconfirm;

import com.kwad.components.core.action.handler.AdActionHandler;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

// Stand-in for the Kuaishou ad SDK's confirm presenter base: a presenter whose caller context is the
// confirm dialog's (the action to confirm and the dialog); on bind it shows the action's ad (refreshContent).
public class ConfirmPresenterBase extends Presenter {
    public CallerContext callerContext;
    public AdInfo mAdInfo;

    @Override
    protected void attachContext(Object context) {
        callerContext = (CallerContext) context;
        mAdInfo = AdTemplateHelper.getAdInfo(callerContext.adResult.getAdTemplate());
    }

    @Override
    public void onBind() {
        super.onBind();
        refreshContent();
    }

    public void refreshContent() {
    }

    /** What a confirm dialog's presenters share. */
    public static class CallerContext {
        public AdActionHandler.AdResultData adResult;
        public SecondConfirmDialog dialog;
    }
}
