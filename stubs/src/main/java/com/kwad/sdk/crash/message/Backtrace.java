package com.kwad.sdk.crash.message;

import com.kwad.sdk.core.response.model.ResponseModel;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's Backtrace: the fields its in-tree parser (core.json.parser.BacktraceParser)
// reads and writes.
public class Backtrace extends ResponseModel {
    public List<BackTraceElement> mBacktraces;
    public int mFrame;
}
