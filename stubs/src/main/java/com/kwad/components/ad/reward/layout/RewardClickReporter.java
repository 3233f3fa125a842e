package com.kwad.components.ad.reward.layout;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's RewardClickReporter: a click on the reward page is logged for the ad.
public final class RewardClickReporter {
    public static void reportClick(AdTemplate adTemplate, String event, String detail, AdLogParamsBuilder params,
            JSONObject extra) {
        AdLogReporter.reportAdClick(adTemplate, params.setSourceName(event).setPageName(detail), extra);
    }
}
