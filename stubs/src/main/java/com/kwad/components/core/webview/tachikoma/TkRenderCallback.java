package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.jshandler.JsCardVisibilityHandler;
import com.kwad.components.core.webview.jshandler.JsPageStateHandler;
import com.kwad.components.core.webview.tachikoma.handler.DispatchHandler;
import com.kwad.components.core.webview.tachikoma.handler.MuteHandler;
import com.kwad.components.core.webview.tachikoma.model.MuteState;
import com.kwad.components.core.webview.tachikoma.model.ResultParams;
import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.components.TkJsBridge;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.data.card.CardDataResponse;
import com.kwad.sdk.widget.TouchCoordsView;

// Stand-in for the Kuaishou ad SDK's TkRenderCallback: what a template renderer tells the page that shows it.
public interface TkRenderCallback {
    void onRenderFailed(TKRenderFailReason reason);

    void onWebViewCreated(TkJsBridge bridge, WebCardContext webCardContext);

    void onAdTemplateChanged(AdTemplate template);

    void onPageStatusChanged(CardDataResponse response);

    void adjustLayoutSize(JsPageStateHandler.LayoutSize size);

    void onWebClosed(WebCloseStatus status);

    void onBridgeReady(JsCardVisibilityHandler handler);

    void onTkPageEvent(ResultParams params);

    void onTkLoadStart(MuteHandler handler);

    void onTkLoadEnd(DispatchHandler handler);

    void onTkScriptError(MuteState state);

    void onPlayCardHidden();

    TouchCoordsView getTouchCoordsView();
}
