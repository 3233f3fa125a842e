package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's TextFieldHandler: only the models nested in it, which the in-tree parsers
// fill.
public final class TextFieldHandler {
    public static class FieldInfo extends ResponseModel {
        public int status;
        public int type;
        public int code;
        public String message;
    }

    public static class TextInfo extends ResponseModel {
        public String text;
    }
}
