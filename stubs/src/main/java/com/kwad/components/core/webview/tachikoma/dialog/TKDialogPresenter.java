package com.kwad.components.core.webview.tachikoma.dialog;

import com.kwad.components.core.webview.tachikoma.TKRenderer;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.mvp.Presenter;

// Stand-in for the Kuaishou ad SDK's template dialog presenter: on bind it makes the dialog's renderer and
// registers the dialog's JS handlers; the template renders through the template engine, and without it the
// dialog closes.
public class TKDialogPresenter extends Presenter {
    public TKDialogCallerContext mCallerContext;
    protected final JsHandlerRegistry jsHandlerRegistry = new JsHandlerRegistry();

    @Override
    protected void attachContext(Object callerContext) {
        mCallerContext = (TKDialogCallerContext) callerContext;
    }

    @Override
    public void onBind() {
        super.onBind();
        createRenderer();
        registerJsHandlers(jsHandlerRegistry, new WebCardContext());
        if (!TKRenderer.isAvailable()) {
            mCallerContext.dismiss();
        }
    }

    public TKRenderer createRenderer() {
        return new TKRenderer();
    }

    public void registerJsHandlers(JsHandlerRegistry registry, WebCardContext webCardContext) {
    }

    public void onGetCardData(CardDataResponse cardData) {
    }
}
