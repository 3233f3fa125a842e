package com.kwad.sdk.core.webview.request;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's card data answer: the body the requested URL returned.
public class WebCardGetDataResponse extends ResponseModel {
    public String data;

    @Override
    public void afterToJson(JSONObject json) {
        JsonUtils.putValue(json, "data", data);
    }
}
