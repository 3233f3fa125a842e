package com.kwad.sdk.core.response.adinfo;

import android.text.TextUtils;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdRenderHelper: which templates of an ad's matrix data a page renders.
public final class AdRenderHelper {
    public static AdMatrixInfo.BaseMatrixTemplate getTkMatrixTemplate(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.fullScreenInfo;
    }

    public static boolean isFullscreenTemplate(AdTemplate adTemplate) {
        return !TextUtils.isEmpty(getTkMatrixTemplate(adTemplate).templateId);
    }

    public static boolean isDetailCardEnabled(AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.halfCardInfo.templateId);
    }

    public static boolean isPortraitOnlyAd(AdInfo adInfo) {
        return AdInfoHelper.isVideoVertical(adInfo);
    }

    /** An image ad whose page is a template. */
    public static boolean isTkImageAd(AdInfo adInfo) {
        return !AdInfoHelper.isVideoMaterial(adInfo)
                && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.fullScreenInfo.templateId);
    }
}
