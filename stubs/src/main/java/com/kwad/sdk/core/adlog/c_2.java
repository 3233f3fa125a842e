package com.kwad.sdk.core.adlog;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.json.JSONObject;

// Stand-in for the Kuaishou ad SDK's ad-log reporter under its short name c: an action of the ad, or its
// impression (action 1).
public final class c_2 {
    public static void b(AdTemplate adTemplate, int actionType, JSONObject extra) {
        AdLogReporter.report(adTemplate, actionType, extra);
    }

    public static void ca(AdTemplate adTemplate) {
        AdLogReporter.report(adTemplate, 1);
    }
}
