package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdMatrixHelper: called members only.
public final class AdMatrixHelper {
    /** The live-stream address of a live ad; the matrix data here carries none. */
    public static String getLiveUrl(AdInfo adInfo) {
        return "";
    }

    public static AdMatrixInfo.MerchantLiveReservationInfo getMerchantLiveReservationInfo(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.merchantLiveReservationInfo;
    }
}
