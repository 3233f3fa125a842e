package com.kwad.components.core.webview.tachikoma;

import com.kwad.components.core.webview.tachikoma.handler.BaseHandler;

// Stand-in for the Kuaishou ad SDK's TkGetDataHandler: a template asks for data; subclasses answer it.
public class TkGetDataHandler extends BaseHandler {
    @Override
    public String getKey() {
        return "getData";
    }
}
