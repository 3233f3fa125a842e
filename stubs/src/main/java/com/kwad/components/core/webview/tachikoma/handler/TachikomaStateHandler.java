package com.kwad.components.core.webview.tachikoma.handler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TachikomaStateHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class TachikomaStateHandler {
    public static class TachikomaPageState extends ResponseModel {
        public boolean isReady;
        public int readyCode;
    }
}
