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

    public static int getEcpm(AdTemplate adTemplate) {
        return getAdInfo(adTemplate).adBaseInfo.ecpm;
    }

    public static long getPosId(AdTemplate adTemplate) {
        return adTemplate == null ? 0 : adTemplate.posId;
    }

    /** The ad as the data its templates read: the template's JSON. */
    public static String getTemplateData(AdTemplate adTemplate) {
        return adTemplate == null ? "" : adTemplate.toJson().toString();
    }

    public static boolean isLandscape(AdTemplate adTemplate) {
        return !AdInfoHelper.isVideoVertical(getAdInfo(adTemplate));
    }

    public static boolean isProductAd(AdTemplate adTemplate) {
        return !android.text.TextUtils.isEmpty(getAdInfo(adTemplate).adBaseInfo.productName);
    }

    /** Whether a part the config turned on is off for this ad: it is when the config is off. */
    public static boolean isDisabledByConfig(AdTemplate adTemplate, boolean enabledByConfig) {
        return !enabledByConfig;
    }

    public static boolean matchesTaskMode(AdTemplate adTemplate, int taskMode) {
        return AdInfoHelper.getRewardTaskType(getAdInfo(adTemplate)) == taskMode;
    }

    /** Prepares a loaded ad for showing: marks it as not from the cache. */
    public static void processTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            adTemplate.fromCache = false;
        }
    }
}
