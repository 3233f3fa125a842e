package com.kwad.components.core.request;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.ApiUrls;
import com.kwad.sdk.core.network.NetworkRequest;

import java.util.List;

// Stand-in for the Kuaishou ad SDK's AdRequest: the request for the ads of an impression.
public class AdRequest extends NetworkRequest {
    public final ImpInfo impInfo;
    private int requestMode;

    public AdRequest(ImpInfo impInfo, List<String> extra, boolean interactive, Object reportParams) {
        this.impInfo = impInfo;
    }

    public void setRequestMode(int mode) {
        requestMode = mode;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getHost().isEmpty() ? "" : ApiUrls.getHost() + "/ad";
    }
}
