package com.kwad.sdk.crash.online.monitor.config;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's crash monitor entry: the monitoring of one app id.
public class CrashMonitorInfo extends ResponseModel {
    public String appId;
    public String monitorName;
    public String monitorType;
    public String monitorValue;
    public String monitorMessage;
    public String monitorDetail;
    public String monitorExtra;
}
