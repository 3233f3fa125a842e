package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.commercial.CommercialReporter;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's reward-page monitor: a page event is sent as a commercial log of the
// reward page, tagged by the event and its detail, with the ad.
public final class RewardMonitor {
    static final String CATEGORY = "ad_reward_monitor";

    static void report(String event, String detail, AdTemplate adTemplate) {
        CommercialReporter.report(ReportBuilder.create().setCategory(CATEGORY).setRatio(1.0d)
                .setTags(event, detail).setInfo(adTemplate));
    }

    public static void reportTkRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        report("tk_render_fail", String.valueOf(reason), adTemplate);
    }
}
