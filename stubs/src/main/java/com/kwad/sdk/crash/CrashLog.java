package com.kwad.sdk.crash;

import com.kwad.sdk.core.response.model.ResponseModel;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's CrashLog: the fields its in-tree parser (core.json.parser.CrashLogParser)
// reads and writes.
public class CrashLog extends ResponseModel {
    public List<String> primaryEntries;
    public List<String> secondaryEntries;
    public List<String> extraEntries;
    public double ratio;
}
