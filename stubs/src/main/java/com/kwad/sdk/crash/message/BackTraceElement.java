package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's BackTraceElement: the fields its in-tree parser
// (core.json.parser.BackTraceElementParser) reads and writes.
public class BackTraceElement extends ResponseModel {
    public String mLine;
    public String mMethodName;
    public String mFileName;
    public long mLineNumber;
    public int mIndex;
    public boolean mNeedClustering;
}
