package com.kwad.sdk.crash.model.message;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's AnrReason: the fields its in-tree parser (core.json.parser.AnrReasonParser)
// reads and writes.
public class AnrReason extends ResponseModel {
    public String mTag;
    public String mShortMsg;
    public String mLongMsg;
}
