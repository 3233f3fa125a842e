package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaPageState;

// Stand-in for the Kuaishou ad SDK's JsCardVisibilityHandler: tells the page, once it has called, that its
// card is about to be hidden and that it has been.
public class JsCardVisibilityHandler extends BaseHandler {
    @Override
    public String getKey() {
        return "cardVisibility";
    }

    public void beforeInvisible() {
        TachikomaPageState state = new TachikomaPageState();
        state.pageVisible = true;
        send(state);
    }

    public void afterInvisible() {
        send(new TachikomaPageState());
    }
}
