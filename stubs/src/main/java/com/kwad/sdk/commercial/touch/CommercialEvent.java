package com.kwad.sdk.commercial.touch;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.ResponseModel;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's commercial event: the base of the report messages, carrying the
// ad they are about. T is the message's own class, which its setters return.
@SuppressWarnings("unchecked")
public class CommercialEvent<T extends CommercialEvent<T>> extends ResponseModel {
    public long llsid;
    public long posId;
    public long creativeId;
    public String templateId;
    public String templateVersion;
    public int campaignType;
    public int ocpcActionType;
    public int industryFirstLevelId;
    public int adOperationType;
    public int webUriSourceType;
    public int errorCode;
    public String errorMsg;
    public int tkPublishType;

    public T setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate == null) {
            return (T) this;
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        llsid = adTemplate.llsid;
        posId = adTemplate.posId;
        creativeId = adInfo.adBaseInfo.creativeId;
        templateId = String.valueOf(AdTemplateHelper.getTemplateId(adTemplate));
        campaignType = adInfo.adBaseInfo.campaignType;
        ocpcActionType = adInfo.ocpcActionType;
        industryFirstLevelId = adInfo.adBaseInfo.industryFirstLevelId;
        adOperationType = adInfo.adBaseInfo.adOperationType;
        webUriSourceType = adInfo.adConversionInfo.webUriSourceType;
        return (T) this;
    }

    public T setPosId(long posId) {
        this.posId = posId;
        return (T) this;
    }

    public T setLlsid(long llsid) {
        this.llsid = llsid;
        return (T) this;
    }

    public T setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return (T) this;
    }

    public T setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return (T) this;
    }
}
