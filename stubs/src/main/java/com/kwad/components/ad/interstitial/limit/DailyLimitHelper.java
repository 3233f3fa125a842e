package com.kwad.components.ad.interstitial.limit;

import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's DailyLimitHelper: whether an interstitial closes after a click (its card
// info says so).
public final class DailyLimitHelper {
    public static boolean shouldDismissAfterClick(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.closeAfterClick;
    }
}
