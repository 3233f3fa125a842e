package com.kwad.sdk.core.response.helper;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's AdResultDataHelper: the first ad of an ad answer.
public final class AdResultDataHelper {
    public static AdTemplate getAdTemplate(AdResultData data) {
        return data == null ? null : data.getAdTemplate();
    }
}
