package com.kwad.components.ad.interstitial.report.realtime.model;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's InterstitialRealTimeInfo: the message of an interstitial real-time log.
public class InterstitialRealTimeInfo extends ResponseModel {
    public long creativeId;
    public long llsid;
    public long renderType;
    public long monitorIndex;
    public String materialUrl;
    public String errorMsg;
    public int errorCode;

    public InterstitialRealTimeInfo setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            creativeId = AdTemplateHelper.getCreativeId(adTemplate);
            llsid = adTemplate.llsid;
        }
        return this;
    }

    public InterstitialRealTimeInfo setRenderType(int renderType) {
        this.renderType = renderType;
        return this;
    }

    public InterstitialRealTimeInfo setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public InterstitialRealTimeInfo setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public InterstitialRealTimeInfo setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
        return this;
    }
}
