package com.kwad.sdk.crash.online.monitor.model;

import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.crash.online.monitor.config.MonitorConfig;

// Stand-in for the Kuaishou ad SDK's CrashMonitorData: the fields its in-tree parser
// (core.json.parser.CrashMonitorJson) reads and writes.
public class CrashMonitorData extends ResponseModel {
    public MonitorConfig monitorConfig;
}
