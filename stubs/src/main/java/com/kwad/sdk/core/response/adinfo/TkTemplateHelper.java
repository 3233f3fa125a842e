package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's TkTemplateHelper: the template of an ad's reward task.
public final class TkTemplateHelper {
    public static String getTemplateId(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId;
    }
}
