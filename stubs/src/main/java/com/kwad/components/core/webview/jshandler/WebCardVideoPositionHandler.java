package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's WebCardVideoPositionHandler: only the models nested in it, which the in-tree
// parsers fill.
public final class WebCardVideoPositionHandler {
    public static class VideoPosition extends ResponseModel {
        public double leftMarginRation;
        public double topMarginRation;
        public double widthRation;
        public double heightWidthRation;
        public int leftMargin;
        public int topMargin;
        public int width;
        public int height;
        public int borderRadius;

        public static class KSAdJSCornerModel extends ResponseModel {
            public double topLeft;
            public double topRight;
            public double bottomRight;
            public double bottomLeft;
        }
    }
}
