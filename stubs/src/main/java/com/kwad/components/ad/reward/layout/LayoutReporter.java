package com.kwad.components.ad.reward.layout;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's LayoutReporter: an event of the reward page's layout is logged for the ad.
public final class LayoutReporter {
    public static void reportLayoutEvent(AdTemplate adTemplate, String event, String detail,
            AdLogParamsBuilder params, JSONObject extra) {
        AdLogReporter.logTemplate(adTemplate, extra, params.setSourceName(event).setPageName(detail));
    }
}
