package com.kwad.sdk.commercial.model;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's SDKInitMsg: the fields its in-tree parser
// (core.json.parser.SdkInitMsgJsonParser) reads and writes.
public class SDKInitMsg extends ResponseModel {
    public long launchIntervalTime;
    public long totalDurationTime;
    public int initStatus;
    public String errorReason;
    public int initCount;
    public int initProcess;
    public int initThread;
    public int intDynamicSDK;
    public int intBuildNumber;
}
