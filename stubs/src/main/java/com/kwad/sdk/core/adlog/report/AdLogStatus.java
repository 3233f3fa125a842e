package com.kwad.sdk.core.adlog.report;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AdLogStatus: the fields its in-tree parser (core.json.parser.AdLogStatusJson)
// reads and writes.
public class AdLogStatus extends ResponseModel {
    public int status;
    public int errorCode;
    public int retryCount;
    public int reportType;
    public String reportMessage;
    public int elapsedTime;
    public int downloadCount;
    public long timestamp;
    public boolean finished;
}
