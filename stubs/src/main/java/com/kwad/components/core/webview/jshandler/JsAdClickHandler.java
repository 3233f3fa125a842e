package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.ad.action.AdActionHelper;
import com.kwad.sdk.core.webview.WebCardContext;
import com.kwad.sdk.core.webview.handler.HandlerCallback;
import com.kwad.sdk.core.webview.handler.WebHandler;

// Stand-in for the Kuaishou ad SDK's JsAdClickHandler: a click on the page opens the card's ad.
public class JsAdClickHandler implements WebHandler {
    private final WebCardContext context;

    public JsAdClickHandler(WebCardContext context) {
        this.context = context;
    }

    @Override
    public String getKey() {
        return "adClick";
    }

    @Override
    public void handleJsCall(String data, HandlerCallback callback) {
        if (context.webView != null) {
            AdActionHelper.launch(new AdActionHelper.Builder(context.webView.getContext())
                    .setAdTemplate(context.getAdTemplate()).setFromWebCard(true));
        }
        callback.onSuccess(null);
    }

    @Override
    public void onDestroy() {
    }
}
