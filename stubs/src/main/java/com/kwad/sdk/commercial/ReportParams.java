package com.kwad.sdk.commercial;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's report parameters: which ad (or ad style) a report is about.
public class ReportParams extends ResponseModel {
    public long llsid;
    public long posId;
    public long creativeId;
    public int adStyle;
    public String templateId;

    public static ReportParams fromAdTemplate(AdTemplate adTemplate) {
        ReportParams params = new ReportParams();
        if (adTemplate != null) {
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            params.llsid = adTemplate.llsid;
            params.posId = adTemplate.posId;
            params.creativeId = adInfo.adBaseInfo.creativeId;
            params.templateId = String.valueOf(AdTemplateHelper.getTemplateId(adTemplate));
            params.adStyle = adTemplate.mAdScene == null ? 0 : adTemplate.mAdScene.getAdStyle();
        }
        return params;
    }

    public static ReportParams fromTemplate(AdTemplate adTemplate) {
        return fromAdTemplate(adTemplate);
    }

    public static ReportParams fromAdStyle(int adStyle) {
        ReportParams params = new ReportParams();
        params.adStyle = adStyle;
        return params;
    }

    /** The report error code of a load error type: the same number. */
    public static int toErrorCode(int errorType) {
        return errorType;
    }

    @Override
    public void afterToJson(JSONObject json) {
        JsonUtils.putValue(json, "llsid", llsid);
        JsonUtils.putValue(json, "posId", posId);
        JsonUtils.putValue(json, "creativeId", creativeId);
        JsonUtils.putValue(json, "adStyle", adStyle);
        JsonUtils.putValue(json, "templateId", templateId);
    }
}
