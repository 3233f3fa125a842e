package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;
import com.kwad.components.core.webview.tachikoma.model.WebPageConfig;

// Stand-in for the Kuaishou ad SDK's TkBridgeHandler: sends the template its page config once it has called.
public class TkBridgeHandler extends BaseHandler {
    @Override
    public String getKey() {
        return "pageConfig";
    }

    public void updatePageConfig(WebPageConfig config) {
        send(config);
    }
}
