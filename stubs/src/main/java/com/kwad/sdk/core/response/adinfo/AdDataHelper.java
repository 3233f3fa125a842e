package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdDataHelper: whether and how an ad is kept in the local ad cache.
public final class AdDataHelper {
    public static boolean shouldSaveCache(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.adCacheSwitch == 1;
    }

    public static String getCacheKey(AdTemplate adTemplate) {
        return String.valueOf(AdTemplateHelper.getCreativeId(adTemplate));
    }

    public static String getCacheType(AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        return String.valueOf(adInfo.adBaseInfo.adCacheStrategy);
    }
}
