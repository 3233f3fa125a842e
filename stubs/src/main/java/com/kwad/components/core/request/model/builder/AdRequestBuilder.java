package com.kwad.components.core.request.model.builder;

import com.kwad.components.core.request.RequestListener;
import com.kwad.components.core.request.model.AdRequestModel;
import com.kwad.components.core.request.model.ImpInfo;

// Stand-in for the Kuaishou ad SDK's AdRequestBuilder: builds an ad request of an impression and a listener.
public class AdRequestBuilder {
    private ImpInfo impInfo;
    private RequestListener listener;
    private boolean switchOn;

    public AdRequestBuilder setImpInfo(ImpInfo impInfo) {
        this.impInfo = impInfo;
        return this;
    }

    public AdRequestBuilder setListener(RequestListener listener) {
        this.listener = listener;
        return this;
    }

    public AdRequestBuilder setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
        return this;
    }

    public AdRequestModel build() {
        return new AdRequestModel(impInfo, listener, switchOn);
    }
}
