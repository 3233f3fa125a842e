package com.kwad.sdk.core.network;

import com.kwad.sdk.commercial.touch.CommercialEvent;

// Stand-in for the Kuaishou ad SDK's request report: where a request went and how it ended.
public class ReportInfo extends CommercialEvent<ReportInfo> {
    public String url;
    public String host;
    public String ip;
    public int httpCode;
    public int cancelFlag;
    public String resultMessage;
    public int resultCode;
}
