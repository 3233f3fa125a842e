package com.kwad.components.ad.reward.monitor;

import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.sdk.core.response.model.AdTemplate;

// Stand-in for the Kuaishou ad SDK's render monitor of a full-screen page: as RewardMonitor.
public final class RenderMonitor {
    public static void reportRenderFail(AdTemplate adTemplate, TKRenderFailReason reason) {
        RewardMonitor.report("fullscreen_render_fail", String.valueOf(reason), adTemplate);
    }
}
