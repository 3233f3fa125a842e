package com.kwad.sdk.crash.online.monitor.block;

import com.kwad.sdk.core.response.model.ResponseModel;
import java.util.List;

// Stand-in for the Kuaishou ad SDK's BlockEvent: the fields its in-tree parser
// (core.json.parser.BlockEventJsonParser) reads and writes.
public class BlockEvent extends ResponseModel {
    public long blockDuration;
    public long blockTimeThreshold;
    public long blockLoopInterval;
    public long calcBlockOverhead;
    public String currentActivity;
    public String processName;
    public List<StackTraceSample> stackTraceSample;

    public static class BlockRecord extends ResponseModel {
        public long timestamp;
        public int repeatCount;
        public boolean foreground;
        public String message;
        public long duration;
    }

    public static class StackTraceSample extends ResponseModel {
    }
}
