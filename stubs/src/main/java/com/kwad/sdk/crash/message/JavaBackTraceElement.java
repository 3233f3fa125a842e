package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's JavaBackTraceElement: the fields its in-tree parser
// (core.json.parser.JavaBackTraceElementParser) reads and writes.
public class JavaBackTraceElement extends ResponseModel {
    public String mDeclaringClass;
    public boolean mIsTitle;
    public boolean mIsCausedBy;
    public boolean mIsNative;
}
