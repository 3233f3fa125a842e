package com.kwad.components.ad.reward.layout;

import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.AdLogParamsBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's RewardLogHelper: a reward page's web action is logged for the ad.
public final class RewardLogHelper {
    public static void report(boolean success, AdTemplate adTemplate, JSONObject extra, AdLogParamsBuilder params) {
        if (success && params != null) {
            AdLogReporter.logTemplate(adTemplate, extra, params);
        }
    }
}
