package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's NativeBackTraceElement: the fields its in-tree parser
// (core.json.parser.NativeBackTraceElementJsonParser) reads and writes.
public class NativeBackTraceElement extends ResponseModel {
    public String mBuildId;
    public String mPc;
}
