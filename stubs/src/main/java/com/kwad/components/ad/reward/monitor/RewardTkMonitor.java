package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's template monitor of a reward page: as RewardMonitor.
public final class RewardTkMonitor {
    public static void onTkVideoError(int monitorType, AdTemplate adTemplate) {
        RewardMonitor.report("tk_video_error", String.valueOf(monitorType), adTemplate);
    }

    public static void onTkRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        RewardMonitor.reportTkRenderFail(adTemplate, reason);
    }
}
