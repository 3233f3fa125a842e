package com.kwad.sdk.service.api;

// Stand-in for the Kuaishou ad SDK's ad config service: no server, so no report block list.
public class AdConfigService {
    public String getReportBlockListConfig() {
        return "";
    }
}
