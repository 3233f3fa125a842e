package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's JsBridgeHandler: the models of a bridge call.
public interface JsBridgeHandler {
    /** The parameters a page passes with a call. */
    class Params extends ResponseModel {
        public String data;
    }

    class PageInfo extends ResponseModel {
        public String title;
        public String url;
        public String content;
    }

    class JsCallResult extends ResponseModel {
        public int errorCode;
        public int resultCode;
        public long elapsedTime;
        public boolean success;
    }

    class JsBridgeParams extends ResponseModel {
        public String data;
    }

    class JsHandlerParams extends ResponseModel {
        public boolean enabled;
        public String message;
        public int code;
    }
}
