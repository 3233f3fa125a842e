package com.kwad.components.core.webview.tachikoma.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's tachikoma display result (ResultParams).
public class ResultParams extends ResponseModel {
    public boolean enabled;
    public boolean optionEnabled;
    public int showTime;
    public long extraValue;
    public int skipTimeSeconds;
}
