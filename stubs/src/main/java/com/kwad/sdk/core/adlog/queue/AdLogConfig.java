package com.kwad.sdk.core.adlog.queue;

import com.kwad.sdk.core.response.model.ResponseModel;

// Stand-in for the Kuaishou ad SDK's ad-log retry config: the retry queue is on unless the config turns
// it off; a log is retried at most maxRetryCount times and within retryTimeout seconds, and at most
// maxPendingSize logs wait.
public class AdLogConfig extends ResponseModel {
    public boolean enabled = true;
    public boolean debug;
    public boolean filterOnly;
    public int maxSize = 50;
    public long interval = 60;
    public int capacity = 50;
    public int maxPendingSize = 50;
    public int maxRetryCount = 3;
    public int retryTimeout = 600;
}
