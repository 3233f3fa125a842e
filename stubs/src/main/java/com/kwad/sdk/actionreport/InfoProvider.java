package com.kwad.sdk.actionreport;

import org.json.JSONObject;

import java.util.Map;

// Stand-in for the Kuaishou ad SDK's action-report InfoProvider: what the host hands the sampler
// (SampleManager.init): where to upload, the request headers and parameters, and the device's ids.
public interface InfoProvider {
    String getUploadUrl();

    Map<String, String> getRequestHeader();

    JSONObject getBaseParams();

    JSONObject getCommonParams();

    boolean isPlainBody();

    String getSdkVersion();

    String getAppId();

    String getAndroidId();

    String getDeviceId();

    String getImei();

    String getOaid();
}
