package com.kwad.sdk.core.threads;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ThreadConfig: the fields its in-tree parser
// (core.json.parser.ThreadConfigParser) reads and writes.
public class ThreadConfig extends ResponseModel {
    public String name;
    public int priority;
    public int maxSize;
    public int coreSize;
    public int timeout;
    public long keepAlive;
    public long delay;
    public long interval;
    public int count;
    public long period;
    public int flag;
}
