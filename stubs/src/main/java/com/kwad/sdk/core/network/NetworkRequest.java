package com.kwad.sdk.core.network;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's request base: a URL and a JSON body of parameters.
public abstract class NetworkRequest {
    protected final JSONObject mBodyParams = new JSONObject();

    public abstract String getUrl();

    /** Puts the SDK's common parameters; a request that wants none overrides it. */
    public void buildBaseBody() {
    }

    public JSONObject getBody() {
        return mBodyParams;
    }

    public void putBody(String key, String value) {
        JsonUtils.putValue(mBodyParams, key, value);
    }

    protected void reportSdkCaughtException(Throwable th) {
        ServiceProvider.reportSdkCaughtException(th);
    }
}
