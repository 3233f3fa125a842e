package com.kwad.sdk.core.request.model;

import com.kwad.sdk.core.response.model.ResponseModel;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's StatusInfo: the fields its in-tree parser
// (core.json.parser.StatusInfoJsonParser) reads and writes.
public class StatusInfo extends ResponseModel {
    public int statusCode;
    public int subCode;
    public SplashAdInfo splashAdInfo;
    public NativeAdRequestInfo nativeAdRequestInfo;
    public List<AdRequestParamInfo> adRequestParams;

    public static class NativeAdRequestInfo extends ResponseModel {
        public NativeAdStyleControl nativeAdStyleControl;
    }

    public static class NativeAdStyleControl extends ResponseModel {
        public boolean enableShake;
        public boolean enableRotate;
    }

    public static class SplashAdInfo extends ResponseModel {
        public int dailyShowCount;
        public SplashStyleControl splashStyleControl;
    }

    public static class SplashStyleControl extends ResponseModel {
        public boolean disableShake;
        public boolean disableRotate;
        public boolean disableSlide;
    }
}
