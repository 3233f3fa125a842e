package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's TkInfoHelper: the template of an ad's full-screen page.
public final class TkInfoHelper {
    public static String getTkTemplateId(AdTemplate adTemplate) {
        return AdRenderHelper.getTkMatrixTemplate(adTemplate).templateId;
    }
}
