package com.kwad.sdk.report.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's KeyValueInfo: one key and its value.
public class KeyValueInfo extends ResponseModel {
    public String key;
    public int value;

    public KeyValueInfo() {
    }

    public KeyValueInfo(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
