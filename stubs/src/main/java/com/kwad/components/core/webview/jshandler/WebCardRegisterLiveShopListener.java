package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebCardRegisterLiveShopListener: only the models nested in it, which the in-
// tree parsers fill.
public final class WebCardRegisterLiveShopListener {
    public static class AdLiveItemShopInfo extends ResponseModel {
        public int status;
        public String title;
        public String url;
        public String price;
    }
}
