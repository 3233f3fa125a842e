package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's BlockInfo: the fields its in-tree parser
// (core.json.parser.BlockInfoJsonParser) reads and writes.
public class BlockInfo extends ResponseModel {
    public String threadName;
    public String errorMsg;
    public boolean isForeground;
    public boolean isSystemApp;
}
