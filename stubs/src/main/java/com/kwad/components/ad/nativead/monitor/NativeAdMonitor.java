package com.kwad.components.ad.nativead.monitor;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's NativeAdMonitor: only the models nested in it, which the in-tree parsers fill.
public final class NativeAdMonitor {
    public static class NativeReportMsg extends ResponseModel {
        public int state;
        public String containerType;
        public String containerName;
    }
}
