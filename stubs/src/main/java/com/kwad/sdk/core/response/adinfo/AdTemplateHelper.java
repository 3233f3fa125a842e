package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdTemplateHelper: called members only.
public final class AdTemplateHelper {
    /** The template's first ad; an empty one when it holds none. */
    public static AdInfo getAdInfo(AdTemplate adTemplate) {
        if (adTemplate == null || adTemplate.adInfoList == null || adTemplate.adInfoList.isEmpty()
                || adTemplate.adInfoList.get(0) == null) {
            return new AdInfo();
        }
        return adTemplate.adInfoList.get(0);
    }

    public static long getCreativeId(AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.creativeId;
    }

    /** What tells one ad template from another: its ad's creative id. */
    public static long getTemplateId(AdTemplate adTemplate) {
        return getCreativeId(adTemplate);
    }
}
