package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ThreadPoolConfig: the fields its in-tree parser
// (core.json.parser.ThreadPoolConfigParser) reads and writes.
public class ThreadPoolConfig extends ResponseModel {
    public int threadCount;
    public int queueSize;
    public long interval;
}
